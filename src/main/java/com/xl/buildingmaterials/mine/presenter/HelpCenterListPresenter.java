/*
 * Loads the help-center groups through the model and hands them to the view with a status code: 1
 * with the data when the server reports success, 2 with null on a server failure or a transport
 * error. The request runs under RxSchedulers and is bound to the view's lifecycle.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.HelpGroupBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 帮助中心列表
 */
public class HelpCenterListPresenter extends HelpCenterListContract.Presenter {

    public HelpCenterListPresenter(HelpCenterListContract.View view, HelpCenterListModel model) {
        super(view, model);
    }

    /**
     * 获取帮助中心列表
     */
    @Override
    public void getHelpCenterList() {
        // No loading indicator is shown; onSubscribe and onComplete are empty, so the view hears
        // only through setHelpCenterList.
        getModel().getHelpCenterList()
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<HelpGroupBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<HelpGroupBean>> response) {
                        if (response.isSuccess()) {
                            getView().setHelpCenterList(response.getData(), 1);
                        }else {
                            getView().setHelpCenterList(null, 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                        // Errors are only logged and then reported like a server failure, with
                        // status 2 and a null list.
                        getView().setHelpCenterList(null, 2);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
