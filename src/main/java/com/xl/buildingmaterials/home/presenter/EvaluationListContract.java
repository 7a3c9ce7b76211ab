/*
 * Pairs a view that receives comment pages and comment tags with an abstract presenter that
 * fetches them through EvaluationListModel. The presenter constructor hands the view and model to
 * BasePresenter, and each comment page reaches the view with an integer status chosen by the
 * presenter.
 */
package com.xl.buildingmaterials.home.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.EvaluationListBean;
import com.xl.buildingmaterials.bean.EvaluationTagListBean;

import java.util.List;

public interface EvaluationListContract {

    /**
     * pageStatus as set by EvaluationListPresenter: 1 refresh succeeded, 2 refresh failed, 3
     * load-more succeeded, 4 load-more failed; both failure codes arrive with a null list.
     */
    interface View extends BaseView {
        /**
         * 设置评论列表
         */
        void setEvaluationList(List<EvaluationListBean> list, int pageStatus);

        /**
         * 设置评论标签
         */
        void setEvaluationTagList(List<EvaluationTagListBean> list);
    }


    abstract class Presenter extends BasePresenter<View, EvaluationListModel> {

        public Presenter(View view, EvaluationListModel model) {
            super(view, model);
        }

        /**
         * 获取评论列表
         */
        public abstract void getEvaluationList(int goodsId, String commentTagIds);

        /**
         * 获取评论标签
         */
        public abstract void getEvaluationTagList(int goodsId);

        /**
         * 刷新或加载更多数据
         */
        public abstract void requestData(boolean isRefresh, int goodsId, String commentTagIds);

    }

}
