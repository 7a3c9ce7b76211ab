/*
 * Shows a two-pane category browser: a vertical list of top-level categories, and a three-column
 * grid of their child categories grouped under section headers. On resume with an empty list it
 * asks the presenter for the top level. setFirstCategory fills the list and, if nothing is checked
 * yet, selects the first row, which requests that row's children. setChildCategory flattens the
 * returned groups into header and child entries for the grid. The checked row is kept in
 * CategoryAdapter and read back by pull-to-refresh to reload the same children.
 */
package com.xl.buildingmaterials.category;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseFragment;
import com.xl.buildingmaterials.bean.CategoryBean;
import com.xl.buildingmaterials.bean.CategoryGroupBean;
import com.xl.buildingmaterials.bean.MSectionEntry;
import com.xl.buildingmaterials.category.adapter.CategoryAdapter;
import com.xl.buildingmaterials.category.adapter.CategorySectionAdapter;
import com.xl.buildingmaterials.category.presenter.CategoryContract;
import com.xl.buildingmaterials.category.presenter.CategoryModel;
import com.xl.buildingmaterials.category.presenter.CategoryPresenter;
import com.xl.buildingmaterials.home.GoodsListActivity;
import com.xl.buildingmaterials.utils.NoAlphaItemAnimator;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment<CategoryContract.Presenter> implements CategoryContract.View, OnRefreshListener {
    @BindView(R.id.category_recyclerview)
    RecyclerView categoryRecyclerview;
    @BindView(R.id.section_recyclerview)
    RecyclerView sectionRecyclerview;
    @BindView(R.id.tv_first_category)
    TextView tvFirstCategory;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private CategoryAdapter categoryAdapter;
    private CategorySectionAdapter sectionAdapter;

    /**
     * Creates both adapters and wires the listeners; onResume reads categoryAdapter, so the
     * adapter must already exist when onResume runs.
     */
    @Override
    protected void initView(View parent) {
        setToolbarTitle("分类");
        categoryAdapter = new CategoryAdapter();
        categoryRecyclerview.setItemAnimator(new NoAlphaItemAnimator());
        categoryRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryRecyclerview.setAdapter(categoryAdapter);

        sectionAdapter = new CategorySectionAdapter();
        // Section headers span the full row
        sectionAdapter.setGridSpanSizeLookup((gridLayoutManager, viewType, position) -> viewType == SectionEntity.HEADER_TYPE ? gridLayoutManager.getSpanCount() : 1);
        // Three spans, with the span lookup above: a header takes all three, and each child takes
        // one, so children fill rows of three under their group's header.
        sectionRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        sectionRecyclerview.setAdapter(sectionAdapter);

        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectFirstCategory(position);
        });
        sectionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Header entries hold a group name rather than a ChildBean, so only non-header taps
            // are cast and opened with the child's id.
            if (!sectionAdapter.getItem(position).isHeader()) {
                CategoryGroupBean.ChildBean childBean = (CategoryGroupBean.ChildBean) sectionAdapter.getItem(position).getObject();
                GoodsListActivity.start(getContext(), 0, childBean.getId(), null);
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the list is empty, so returning to the fragment keeps the loaded list
        // and its selection; a top-level load that gave no data is tried again on the next resume.
        if (categoryAdapter.getData().isEmpty()) {
            mPresenter.getFirstCategory();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_category;
    }

    @Override
    protected CategoryContract.Presenter createPresenter() {
        return new CategoryPresenter(this, new CategoryModel());
    }

    /**
     * The position must index an existing row. This marks the row checked, shows its name above
     * the grid and requests its children, which arrive later through setChildCategory.
     */
    private void selectFirstCategory(int position) {
        categoryAdapter.setCheckedPosition(position);
        tvFirstCategory.setText(categoryAdapter.getItem(position).getName());
        mPresenter.getChildCategory(categoryAdapter.getItem(position).getId());
    }

    @Override
    public void setFirstCategory(List<CategoryBean> data) {
        categoryAdapter.replaceData(data);
        // Auto-selects row 0 only when nothing is checked yet, so later reloads keep the old
        // checked index.
        if (categoryAdapter.getCheckedPosition() < 0 && !categoryAdapter.getData().isEmpty()) {
            selectFirstCategory(0);
        }
    }

    @Override
    public void setChildCategory(List<CategoryGroupBean> data) {
        // Ends the refresh indicator both for pull-to-refresh and for loads started by selecting a
        // row.
        mSmartRefreshLayout.finishRefresh();
        List<MSectionEntry> list = new ArrayList<>();
        // Both data and each group's child list must be non-null. For example, groups A{a1,a2} and
        // B{b1} become header A, a1, a2, header B, b1, which is five entries.
        for (CategoryGroupBean groupBean :
                data) {
            list.add(new MSectionEntry(true, groupBean.getName()));
            for (CategoryGroupBean.ChildBean childBean :
                    groupBean.getChild()) {
                list.add(new MSectionEntry(childBean));
            }
        }
        sectionAdapter.replaceData(list);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the checked category's children; with no checked row there is nothing to reload,
        // so the indicator just closes after 1000 ms.
        if (!categoryAdapter.getData().isEmpty() && categoryAdapter.getCheckedPosition() >= 0) {
            mPresenter.getChildCategory(categoryAdapter.getItem(categoryAdapter.getCheckedPosition()).getId());
        } else {
            mSmartRefreshLayout.finishRefresh(1000);
        }
    }
}
