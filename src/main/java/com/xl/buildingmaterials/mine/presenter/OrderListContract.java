/*
 * Defines how the paged order list and its presenter talk to each other: the presenter loads pages
 * by status and runs confirmReceived, cancelOrder and cancelCancelOrder, each with its own success
 * callback. Page results arrive through setOrderList, with a code that separates refresh from
 * load-more.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.OrderBean;

import java.util.List;

public interface OrderListContract {
    interface View extends BaseView {

        /**
         * Receives the same OrderBean that was passed to confirmReceived, so the view knows which
         * order changed.
         */
        void confirmReceivedSuccess(OrderBean orderBean);

        void cancelOrderSuccess();

        void cancelCancelOrderSuccess();

        /**
         * pageState: 1/2 refresh ok/failed, 3/4 load-more ok/failed. list is null whenever the
         * code is 2 or 4.
         */
        void setOrderList(List<OrderBean> list, int pageState);
    }

    abstract class Presenter extends BasePresenter<View, OrderListModel> {

        public Presenter(View view, OrderListModel model) {
            super(view, model);
        }

        /**
         * When isRefresh is true the list restarts at page 1; when false it moves to the next
         * page.
         */
        public abstract void requestData(boolean isRefresh, int status);

        public abstract void confirmReceived(OrderBean orderBean);

        public abstract void cancelOrder(int orderId);

        public abstract void cancelCancelOrder(int orderId);

        public abstract void getOrderList(int status);
    }
}
