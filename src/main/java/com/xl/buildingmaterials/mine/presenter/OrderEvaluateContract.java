/*
 * Defines how the order-item review screen and its presenter talk to each other: the presenter
 * uploads photos, fetches the tags offered for the item and submits the review, and reports each
 * result back through these view callbacks. Each upload returns a single URL, while submitComment
 * takes image URLs and tag ids as plain strings.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.EvaluationTagListBean;

import java.util.List;

public interface OrderEvaluateContract {
    interface View extends BaseView {
        /**
         * Returns the server URL together with the LocalMedia it came from, so the view knows
         * which picked item finished uploading.
         */
        void uploadImageSuccess(String url, LocalMedia localMedia);

        void submitCommentSuccess();
        
        void submitCommentFailed();
        
        void setEvaluationTagList(List<EvaluationTagListBean> list);
    }

    abstract class Presenter extends BasePresenter<View, OrderEvaluateModel> {

        public Presenter(View view, OrderEvaluateModel model) {
            super(view, model);
        }

        public abstract void uploadImage(LocalMedia localMedia);

        public abstract void submitComment(String tagIds, int orderGoodsId, float score, String content, String urls);

        public abstract void getEvaluationTagList(int orderGoodsId);
    }
}
