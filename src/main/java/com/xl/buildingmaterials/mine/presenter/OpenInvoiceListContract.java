/*
 * Contract for the open-invoice list screen: the view receives the whole list with a page-state
 * code and a success signal after submitting, while the presenter loads the list and submits a
 * selection of ids.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.OpenInvoiceListBean;

import java.util.List;

public interface OpenInvoiceListContract {

    interface View extends BaseView {
        void setOpenInvoiceList(List<OpenInvoiceListBean> data, int pageState);

        void submitOpenInvoiceSuccess();
    }

    abstract class Presenter extends BasePresenter<OpenInvoiceListContract.View, OpenInvoiceListModel> {

        public Presenter(View view, OpenInvoiceListModel model) {
            super(view, model);
        }

        public abstract void getOpenInvoiceList();

        /**
         * ids is sent as one string; the model forwards it unchanged.
         */
        public abstract void submitOpenInvoice(String ids);
    }
}
