/*
 * Declares the message-prompt list screen: a view that takes a list with a status code, and an
 * abstract presenter backed by MessagePromptListModel that fetches the list and offers requestData
 * with a refresh flag.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.BaseView;
import com.xl.buildingmaterials.bean.MessagePromptListBean;

import java.util.List;

/**
 * 消息提示列表
 */
public interface MessagePromptListContract {

    /**
     * The contract fixes only that a list and an int status arrive together; the status values
     * come from the implementing presenter.
     */
    interface View extends BaseView {
        /**
         * 设置消息提示列表
         *
         * @param list
         * @param status
         */
        void setMessagePromptList(List<MessagePromptListBean> list, int status);
    }


    /**
     * requestData receives the refresh-or-more choice, while getMessagePromptList performs the
     * fetch itself.
     */
    abstract class Presenter extends BasePresenter<View, MessagePromptListModel> {

        public Presenter(View view, MessagePromptListModel model) {
            super(view, model);
        }

        /**
         * 获取消息提示列表
         */
        public abstract void getMessagePromptList();

        /**
         * 请求数据
         */
        public abstract void requestData(boolean isRefresh);
    }

}
