package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.OrderBean;

import java.util.List;

public interface OrderListContract {
    interface View extends BaseView {

        /**
         * The confirmed OrderBean itself is handed back, not a refreshed copy.
         */
        void confirmReceivedSuccess(OrderBean orderBean);

        void cancelOrderSuccess();

        void cancelCancelOrderSuccess();

        /**
         * type carries the presenter's state code, not an order type. list is null whenever the
         * code is 2 or 4.
         */
        void setOrderList(List<OrderBean> list, int type);
    }

    abstract class Presenter extends BasePresenter<View, OrderListModel> {

        public Presenter(View view, OrderListModel model) {
            super(view, model);
        }

        /**
         * isRefresh true restarts at page 1; false advances one page.
         */
        public abstract void requestData(boolean isRefresh, int type);

        public abstract void confirmReceived(OrderBean orderBean);

        public abstract void cancelOrder(int orderId);

        public abstract void cancelCancelOrder(int orderId);

        public abstract void getOrderList(int type);
    }
}
