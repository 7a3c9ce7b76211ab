/*
 * Wraps the home screen's endpoints (first-level categories, banners, notices and goods lists) as
 * Observables built from the inherited apiRequest, leaving subscription, scheduling and lifecycle
 * to the caller.
 */
package com.xl.buildingmaterials.home.presenter;

import com.xl.buildingmaterials.api.ApiListResponse;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.base.BaseModel;
import com.xl.buildingmaterials.bean.BannerBean;
import com.xl.buildingmaterials.bean.CategoryBean;
import com.xl.buildingmaterials.bean.GoodsBean;
import com.xl.buildingmaterials.bean.GoodsListRequest;
import com.xl.buildingmaterials.bean.NoticeBean;

import io.reactivex.Observable;

import java.util.List;

public class HomeModel extends BaseModel {
    /**
     * HomePresenter always passes pid 1.
     */
    Observable<ApiResponse<List<CategoryBean>>> getFirstCategory(int pid) {
        return apiRequest.getFirstCategory(pid);
    }

    /**
     * 获取首页轮播图
     */
    Observable<ApiResponse<List<BannerBean>>> getBannerList() {
        return apiRequest.getBannerList();
    }

    /**
     * 获取首页公告信息
     */
    Observable<ApiResponse<List<NoticeBean>>> getNoticeList() {
        return apiRequest.getNoticeList();
    }

    /**
     * 获取商品列表
     */
    Observable<ApiListResponse<List<GoodsBean>>> getGoodsList(GoodsListRequest goodsListRequest) {
        // HomePresenter calls this with a request where only scope has been set, to 3.
        return apiRequest.getGoodsList(goodsListRequest);
    }
}
