/*
 * Declares the contract for the paged collection list: the view receives each page with a
 * page-state code and is told when a cancel succeeds, while the presenter loads pages through
 * requestData and removes single entries by id.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.MyCollectionListBean;

import java.util.List;

public interface MyCollectionListContract {

    interface View extends BaseView {
        void setMyCollectionList(List<MyCollectionListBean> data, int pageState);

        void cancelCollectionSuccess();
    }

    abstract class Presenter extends BasePresenter<MyCollectionListContract.View, MyCollectionListModel> {

        public abstract void requestData(boolean isRefresh);

        public Presenter(View view, MyCollectionListModel model) {
            super(view, model);
        }

        public abstract void cancelCollection(int collectionId);

        public abstract void getMyCollectionList();

    }
}
