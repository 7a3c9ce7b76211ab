package com.xl.buildingmaterials.utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Applies a page result to a list screen. status: 1 refresh ok, 2 refresh failed, 3 load-more ok,
 * 4 load-more failed. There is no page size here, so "no more data" means an empty page: a refresh
 * that brings nothing, or a load-more that brings nothing.
 */
public class RecyclerViewDataUtil {

    @SuppressWarnings("unchecked")
    public static void setLoadDataResult(SmartRefreshLayout refreshLayout, BaseQuickAdapter adapter, List list, int status) {
        boolean empty = list == null || list.isEmpty();
        switch (status) {
            case 1:
                adapter.setList(list);
                if (empty) {
                    refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    refreshLayout.finishRefresh();
                    // finishRefresh clears an earlier "no more data" state only after a pull.
                    refreshLayout.setNoMoreData(false);
                }
                break;
            case 2:
                refreshLayout.finishRefresh(false);
                break;
            case 3:
                if (empty) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    adapter.addData(list);
                    refreshLayout.finishLoadMore();
                }
                break;
            case 4:
                refreshLayout.finishLoadMore(false);
                break;
        }
    }
}
