/*
 * Lists the user's saved addresses with pull-to-refresh, delete and an add button, and also acts
 * as an address chooser when launched through start. Each onResume calls onRefresh, which asks the
 * presenter for the list; setMyAddress then replaces the adapter data and ends the refresh. A
 * delete goes from the adapter's AddressListener callback to the presenter, and deleteSuccess
 * removes the item by id. When the intent has request set to true, tapping an item child returns
 * that AddressBean as the result and closes the screen.
 */
package com.xl.buildingmaterials.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.AddressBean;
import com.xl.buildingmaterials.cart.adapter.AddressListAdapter;
import com.xl.buildingmaterials.cart.presenter.AddressListContract;
import com.xl.buildingmaterials.cart.presenter.AddressListModel;
import com.xl.buildingmaterials.cart.presenter.AddressListPresenter;
import com.xl.buildingmaterials.utils.AppUtils;

import java.util.List;

public class AddressListActivity extends BaseActivity<AddressListContract.Presenter> implements AddressListContract.View, OnRefreshListener, AddressListAdapter.AddressListener, OnItemChildClickListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    private AddressListAdapter mAdapter;

    @Override
    protected AddressListContract.Presenter createPresenter() {
        return new AddressListPresenter(this, new AddressListModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("地址管理");
        refreshLayout.setOnRefreshListener(this);
        // The adapter gets this activity as its AddressListener, which is how onClickDelete is
        // reached.
        mAdapter = new AddressListAdapter(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        // Shown while the adapter holds no items.
        mAdapter.setEmptyView(R.layout.empty_address);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also picks up an address added in AddNewAddressActivity after
        // returning from it.
        onRefresh(refreshLayout);
    }


    @Override
    public void onClickDelete(int id) {
        // Only the id goes to the presenter and comes back in deleteSuccess.
        mPresenter.deleteAddress(id);
    }

    @OnClick(R.id.bt_add_address)
    public void onViewClicked() {
        AppUtils.startActivity(AddNewAddressActivity.class);
    }

    @Override
    public void setMyAddress(List<AddressBean> addressBeans) {
        mAdapter.replaceData(addressBeans);
        // Loads started from onResume end here too, so finishRefresh runs even when no pull
        // gesture started the load.
        refreshLayout.finishRefresh();
    }

    @Override
    public void deleteSuccess(int id) {
        ToastUtils.showShort("删除成功");
        mAdapter.deleteItem(id);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getMyAddress();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //是否是请求地址，如果是，将选中的地址返回给调用方
        if (getIntent().getBooleanExtra("request", false)) {
            // Any child view counts as a pick, because the clicked view is not checked; without
            // the request flag, child clicks do nothing.
            AddressBean addressBean = mAdapter.getItem(position);
            Intent intent = new Intent();
            // AddressBean goes through Intent.putExtra, which only accepts it if it is
            // Serializable or Parcelable.
            intent.putExtra("bean", addressBean);
            setResult(Activity.RESULT_OK, intent);
            // The result is set before leaving, so the caller receives RESULT_OK together with the
            // bean.
            onBackPressed();
        }
    }

    /**
     * Entry point for picking an address: it sets request to true and starts the screen for a
     * result, so the caller gets the chosen AddressBean under "bean" with the given requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra("request", true);
        AppUtils.startActivityForResult(activity, intent, requestCode);
    }
}
