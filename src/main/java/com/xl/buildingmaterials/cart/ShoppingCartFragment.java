/*
 * Shows the logged-in user's shopping cart as a pull-to-refresh list and keeps the goods count,
 * the check-all box and the checked total in step with it. It sends the checked goods on to order
 * confirmation. Data comes in from the presenter through setShoppingCartList and deleteSuccess.
 * The adapter reports check and quantity changes back through the listener callbacks, and quantity
 * edits are passed on to the presenter. Deleting takes two steps: a child click asks for
 * confirmation in a dialog, the presenter deletes, and deleteSuccess removes the row at the same
 * position.
 */
package com.xl.buildingmaterials.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.kongzue.dialog.v3.MessageDialog;
import com.loopeer.shadow.ShadowView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseFragment;
import com.xl.buildingmaterials.bean.GoodsRequest;
import com.xl.buildingmaterials.bean.ShoppingCartGoodsBean;
import com.xl.buildingmaterials.cart.adapter.ShoppingCartAdapter;
import com.xl.buildingmaterials.cart.presenter.ShoppingCartContract;
import com.xl.buildingmaterials.cart.presenter.ShoppingCartModel;
import com.xl.buildingmaterials.cart.presenter.ShoppingCartPresenter;
import com.xl.buildingmaterials.main.MainActivity;
import com.xl.buildingmaterials.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartFragment extends BaseFragment<ShoppingCartContract.Presenter>
        implements ShoppingCartContract.View, ShoppingCartAdapter.ShoppingCartListener, OnItemChildClickListener, OnRefreshListener {


    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.sv_bottom)
    ShadowView svBottom;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initView with this fragment as its ShoppingCartListener, so every other method
     * assumes initView has already run.
     */
    private ShoppingCartAdapter mAdapter;

    @Override
    protected void initView(View view) {
        setToolbarTitle("购物车");
        // The fragment itself handles pulls, so onRefresh below is what reloads the list.
        refreshLayout.setOnRefreshListener(this);
        mAdapter = new ShoppingCartAdapter(this);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        // Shown by the adapter whenever its list is empty, such as after the last delete or after
        // logout clears the cart.
        mAdapter.setEmptyView(R.layout.empty_shopping_cart);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected ShoppingCartContract.Presenter createPresenter() {
        return new ShoppingCartPresenter(this, new ShoppingCartModel());
    }

    @Override
    public void onResume() {
        // Reloads each time the screen returns, so the cart shows changes made elsewhere. When
        // logged out, a non-empty list is replaced with an empty one, which also hides the count
        // and the bottom bar and resets the total. An empty list is left as it is.
        super.onResume();
        if (AppUtils.isLogin()) {
            mPresenter.getShoppingCartList();
        } else {
            if (!mAdapter.getData().isEmpty()) {
                setShoppingCartList(new ArrayList<>());
            }
        }
    }

    @OnClick({R.id.bt_pay, R.id.cb_check_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_check_all:
                // The box has already toggled when the click arrives, so its new state tells the
                // adapter whether to check or uncheck every row.
                mAdapter.checkAll(cbCheckAll.isChecked());
                break;
            case R.id.bt_pay:
                List<ShoppingCartGoodsBean> checkedGoods = mAdapter.getCheckedGoods();
                if (checkedGoods.isEmpty()) {
                    ToastUtils.showShort("请选择商品");
                    return;
                }
                // Each checked good becomes a GoodsRequest with its id, buy count and key.
                // FROM_SHOPPING_CART is passed along as the source.
                ArrayList<GoodsRequest> list = new ArrayList<>();
                for (ShoppingCartGoodsBean bean : checkedGoods) {
                    list.add(new GoodsRequest(bean.getId(), bean.getBuy_num(), bean.getKey()));
                }
                OrderConfirmActivity.start(getContext(), OrderConfirmActivity.FROM_SHOPPING_CART, list);
                break;
        }
    }

    @Override
    public void onGoodsCheckedChanged(double checkedMoney) {
        // The adapter passes the total for checked goods, and it is shown with two decimals: 12.5
        // shows as 12.50.
        tvOrderMoney.setText(String.format("%.2f", checkedMoney));
    }

    @Override
    public void onGoodsNumChanged(ShoppingCartGoodsBean bean) {
        // Each quantity change in a row goes straight to the presenter with the good's id, its new
        // buy count and its key.
        mPresenter.updateNumber(bean.getId(), bean.getBuy_num(), bean.getKey());
    }

    @Override
    public void setShoppingCartList(List<ShoppingCartGoodsBean> list) {
        // Replaces the whole list and resets the selection: check-all is cleared, the total shows
        // 0.00, and any pull-to-refresh in progress ends. Both the presenter reply and the logout
        // path in onResume rely on this reset.
        showGoodsCount(list);
        mAdapter.setList(list);
        cbCheckAll.setChecked(false);
        tvOrderMoney.setText(String.format("%s", "0.00"));
        refreshLayout.finishRefresh();
    }

    /** The goods count and the bottom bar show only while the cart holds goods. */
    private void showGoodsCount(List<ShoppingCartGoodsBean> list) {
        if (!ObjectUtils.isEmpty(list)) {
            tvTotalNum.setText(String.format("共%s件商品", list.size()));
            tvTotalNum.setVisibility(View.VISIBLE);
            svBottom.setVisibility(View.VISIBLE);
        } else {
            tvTotalNum.setVisibility(View.GONE);
            svBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteSuccess(int position) {
        // Removes the row at the position captured when the delete was confirmed.
        mAdapter.remove(position);
        // The count, the bottom bar and the checked total follow the shortened list.
        showGoodsCount(mAdapter.getData());
        mAdapter.notifyOrderCheckedChanged();
        ((MainActivity) getActivity()).getCartNumber();
        ToastUtils.showShort("删除成功");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read before the dialog opens, so the confirm handler uses the id and key of
        // the row that was clicked.
        ShoppingCartGoodsBean item = mAdapter.getItem(position);
        MessageDialog.show((AppCompatActivity) getActivity(), "确认删除？", null, "确定", "取消")
                .setOnOkButtonClickListener((dialog, v) -> {
                    mPresenter.delete(position, item.getId(), item.getKey());
                    return false;
                });
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // When logged out there is nothing to load, so the spinner simply closes after a 1000 ms
        // delay. When logged in, setShoppingCartList ends it once the data arrives.
        if (AppUtils.isLogin()) {
            mPresenter.getShoppingCartList();
        } else {
            layout.finishRefresh(1000);
        }
    }
}
