/*
 * Drives paged loading of message prompts. requestData sets the page and the mode, then
 * getMessagePromptList asks the model for that page and reports the list and a page-state code to
 * the view. mPage and isRefresh are shared between those methods and the response callbacks, so
 * requestData is what moves between pages; calling getMessagePromptList directly fetches the
 * current page again.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.xl.buildingmaterials.api.ApiListResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.MessagePromptListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MessagePromptListPresenter extends MessagePromptListContract.Presenter {

    /**
     * 1-based page of the last request; moved back after a failed load so the next load-more asks
     * for the same page again.
     */
    private int mPage = 1;

    /**
     * Read when the response arrives, not when it was sent, so it follows the most recent
     * requestData call.
     */
    private boolean isRefresh = true;

    public MessagePromptListPresenter(MessagePromptListContract.View view, MessagePromptListModel model) {
        super(view, model);
    }

    @Override
    public void getMessagePromptList() {
        getModel().getMessagePromptList(mPage)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiListResponse<List<MessagePromptListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiListResponse<List<MessagePromptListBean>> resp) {
                        if (resp.isSuccess()) {
                            // 1: refresh done, 3: load more done
                            int pageState = isRefresh ? 1 : 3;
                            getView().setMessagePromptList(resp.getData().getData(), pageState);
                        } else {
                            // 2: refresh failed, 4: load more failed
                            int pageState = isRefresh ? 2 : 4;
                            // Undo the step from requestData, never going below 1: if a load-more
                            // from page 3 to 4 fails, mPage returns to 3 and the next
                            // requestData(false) asks for 4 again.
                            mPage = mPage > 1 ? mPage - 1 : 1;
                            getView().setMessagePromptList(null, pageState);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                        // Errors are logged, then take the same failure path as a refused
                        // response.
                        int pageState = isRefresh ? 2 : 4;
                        mPage = mPage > 1 ? mPage - 1 : 1;
                        getView().setMessagePromptList(null, pageState);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void requestData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        mPage = isRefresh ? 1 : mPage + 1;
        getMessagePromptList();
    }
}
