/*
 * Shows a paged list of goods that can be sorted and filtered, and opens a goods's details when a
 * row is tapped. A single request object, rebuilt from the launch intent by initData(), holds the
 * page, scope, category, keyword, sort, promotion flag and filter. Each control changes that
 * object and then calls onRefresh, which asks the presenter for page 1. Results come back through
 * setGoodsList, which replaces the rows, and addGoodsList, which appends them; setBrandList opens
 * the filter dialog once the brands arrive. The request must exist before any control fires, which
 * is why initData() runs at the end of onCreate.
 */
package com.xl.buildingmaterials.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.donkingliang.labels.LabelsView;
import com.kongzue.dialog.v3.CustomDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.BrandBean;
import com.xl.buildingmaterials.bean.GoodsBean;
import com.xl.buildingmaterials.bean.GoodsListRequest;
import com.xl.buildingmaterials.home.adapter.GoodsListAdapter;
import com.xl.buildingmaterials.home.presenter.GoodsListContract;
import com.xl.buildingmaterials.home.presenter.GoodsListModel;
import com.xl.buildingmaterials.home.presenter.GoodsListPresenter;
import com.xl.buildingmaterials.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品列表
 */
public class GoodsListActivity extends BaseActivity<GoodsListContract.Presenter> implements GoodsListContract.View, OnRefreshLoadMoreListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rb_default_sort)
    RadioButton rbDefaultSort;
    @BindView(R.id.rb_price_sort)
    RadioButton rbPriceSort;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Shared, mutable query state that initData() creates anew. Its page field records the last
     * page actually shown, not the page currently being requested.
     */
    private GoodsListRequest mRequest;
    private GoodsListAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected GoodsListContract.Presenter createPresenter() {
        // Wires a fresh presenter to this activity as its view and to a new model.
        return new GoodsListPresenter(this, new GoodsListModel());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("商品列表");
        // Both listeners are installed before initData(), because its radioGroup.check call can
        // fire onCheckedChanged.
        radioGroup.setOnCheckedChangeListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new GoodsListAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
        // Opens the details screen for the tapped row, passing that goods's id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> GoodsDetailsActivity.start(this,mAdapter.getItem(position).getId()));
        mAdapter.setEmptyView(R.layout.empty_goods_list);
        initData();
    }

    /**
     * A new launch intent is stored so that initData() reads its extras. The whole request,
     * including sort, promotion and filter, is then rebuilt from scratch.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    private void initData() {
        // A fresh request drops every earlier sort, promotion and filter choice. It must be
        // assigned before radioGroup.check below, because that listener writes into it.
        mRequest = new GoodsListRequest();
        mRequest.setPage(1);
        // Scope defaults to 0 when the extra is absent.
        mRequest.setScope(getIntent().getIntExtra("scope",0));
        //分类id
        mRequest.setGoods_category_id((Integer) getIntent().getSerializableExtra("id"));
        //搜索词
        String key = getIntent().getStringExtra("key");
        // A null or empty key leaves the keyword unset. The search box is still overwritten, and a
        // null key leaves it empty.
        if (!TextUtils.isEmpty(key)) {
            mRequest.setKeyword(key);
        }
        tvSearch.setText(key);

        // Resets the visible controls to match the fresh request. check only fires
        // onCheckedChanged when the checked button actually changes.
        radioGroup.check(R.id.rb_default_sort);
        tvFilter.setSelected(false);
        tvPromotion.setSelected(false);
        onRefresh(refreshLayout);
    }

    /**
     * 排序方式切换
     * @param group group
     * @param checkedId id
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the default option is handled fully here; price sorting is driven by onViewClicked.
        if (checkedId == R.id.rb_default_sort){
            mRequest.setSort(0);
            onRefresh(refreshLayout);
        }else if (checkedId == R.id.rb_price_sort){
            // Switching to price clears the button's selected state. The click handler, which runs
            // after this callback, then toggles it back on, so the first tap after default sorting
            // sends sort 2.
            rbPriceSort.setSelected(false);
        }
    }

    /**
     * These taps arrive through the binding's debounced listeners.
     */
    @OnClick({R.id.rb_price_sort, R.id.tv_filter, R.id.tv_promotion,R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_price_sort:
                //价格排序切换
                rbPriceSort.setSelected(!rbPriceSort.isSelected());
                mRequest.setSort(rbPriceSort.isSelected() ? 2 : 1);
                onRefresh(refreshLayout);
                break;
            case R.id.tv_filter:
                //筛选
                mPresenter.getBrandList();
                break;
            case R.id.tv_promotion:
                //促销活动商品
                tvPromotion.setSelected(!tvPromotion.isSelected());
                mRequest.setPromotion(tvPromotion.isSelected() ? 1 : 0);
                onRefresh(refreshLayout);
                break;
            case R.id.tv_search:
                //跳转搜索页
                SearchActivity.start(this, AppUtils.getText(tvSearch));
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setBrandList(List<BrandBean> list) {
        CustomDialog.show(this, R.layout.dialog_goods_filter, (dialog, v) -> {
            EditText lowestPriceEdit = v.findViewById(R.id.et_lowest_price);
            EditText highestPriceEdit = v.findViewById(R.id.et_highest_price);
            LabelsView labelsView = v.findViewById(R.id.mLabelsView);
            labelsView.setLabels(list, (label, position, data) -> data.getName());
           String brandIds = mRequest.getFilter().getGoods_brand_id();
           if (!TextUtils.isEmpty(brandIds)) {
               // Restores the selection by matching each brand's id, as text, against the
               // comma-separated ids. For example, ids "3,7" with brands whose ids are 7, 5 and 3
               // select positions 0 and 2.
               List<String> splitIds = Arrays.asList(brandIds.split(","));
               List<Integer> selectIds = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
            int id = list.get(i).getId();
            if (splitIds.contains(""+id)) {
               selectIds.add(i);
             }
           }
            labelsView.setSelects(selectIds);
        }
           // A price range is restored only if it has two elements; a null element leaves that box
           // empty.
           String[] range = mRequest.getFilter().getPrice();
            if (range != null && range.length == 2) {
            lowestPriceEdit.setText(range[0]);
            highestPriceEdit.setText(range[1]);
        }
            // Tapping the background or confirm only dismisses the dialog; the price is read and
            // applied in the dismiss listener below.
            v.findViewById(R.id.fl_body).setOnClickListener(view -> dialog.doDismiss());
            v.findViewById(R.id.bt_confirm).setOnClickListener(view -> dialog.doDismiss());
            // Each brand toggle rewrites the filter at once and reloads. Selected ids 3 and 7 give
            // "3,7," and the trailing comma is cut to "3,7"; an empty selection sets null.
            labelsView.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
               List<BrandBean> selectList = labelsView.getSelectLabelDatas();
               if (!selectList.isEmpty()) {
               StringBuffer ids = new StringBuffer();
               for (BrandBean item : selectList) {
                 ids.append(item.getId()).append(",");
                }
                mRequest.getFilter().setGoods_brand_id(ids.substring(0, ids.length() - 1));
               } else {
                mRequest.getFilter().setGoods_brand_id(null);
               }
                onRefresh(refreshLayout);
            });
            // Reset clears the dialog's inputs, drops the whole filter object, and reloads.
            v.findViewById(R.id.bt_reset).setOnClickListener(view -> {
               labelsView.clearAllSelect();
               lowestPriceEdit.setText("");
               highestPriceEdit.setText("");
               mRequest.setFilter(null);
               onRefresh(refreshLayout);
             });

            dialog.setOnDismissListener(() -> {
                // Blank price boxes become null. A lower bound of 100 with no upper bound is
                // stored as {"100", null}, and two blank boxes clear the price entirely.
                String lowestPrice = TextUtils.isEmpty(AppUtils.getText(lowestPriceEdit)) ? null : AppUtils.getText(lowestPriceEdit);
                String highestPrice = TextUtils.isEmpty(AppUtils.getText(highestPriceEdit)) ? null : AppUtils.getText(highestPriceEdit);
                if (lowestPrice == null && highestPrice == null) {
                    mRequest.getFilter().setPrice(null);
                } else {
                    mRequest.getFilter().setPrice(new String[]{lowestPrice, highestPrice});
                }
                // The filter button shows as active while brands or a price range remain set.
                boolean isSelect = !ObjectUtils.isEmpty(mRequest.getFilter().getGoods_brand_id()) || !ObjectUtils.isEmpty(mRequest.getFilter().getPrice());
                tvFilter.setSelected(isSelect);
                dialog.doDismiss();
                onRefresh(refreshLayout);
            });
        }).setFullScreen(true);
    }

    @Override
    public void setGoodsList(List<GoodsBean> list, boolean noMoreData) {
        // Page 1 is now the last page shown, so the next load-more asks for page 2.
        mRequest.setPage(1);
        mAdapter.replaceData(list);
        refreshLayout.finishRefresh(0,true,noMoreData);
        // finishRefresh clears "no more data" only after a pull; the sort and filter reloads call
        // onRefresh directly.
        refreshLayout.setNoMoreData(noMoreData);
        // Load-more is switched back on after every full reload.
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void addGoodsList(List<GoodsBean> list, boolean noMoreData) {
        // The page advances only when rows actually arrive. A null or empty result leaves it
        // unchanged, so the next load-more asks for the same page again.
        if (list != null && !list.isEmpty()) {
            mRequest.setPage(mRequest.getPage() + 1);
            mAdapter.addData(list);
        }
        // Passes zero delay, success, and the no-more-data flag that stops further load-more.
        refreshLayout.finishLoadMore(0,true,noMoreData);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page after the last one shown. The request's own page advances only in
        // addGoodsList, once rows arrive.
        mPresenter.getGoodsList(mRequest,mRequest.getPage() + 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Always asks for page 1 with the current filters. The page field is reset only when the
        // result lands in setGoodsList.
        mPresenter.getGoodsList(mRequest,1);
    }

    /**
     * scope, the nullable category id and the search key become the extras that initData() reads.
     */
    public static void start(Context context, int scope, Integer id, String key) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("scope", scope);
        // Because id is an Integer, this resolves to the Serializable overload, so a null id
        // survives and initData() reads it back with getSerializableExtra.
        intent.putExtra("id", id);
        intent.putExtra("key", key);

        AppUtils.startActivity(intent);
    }
}
