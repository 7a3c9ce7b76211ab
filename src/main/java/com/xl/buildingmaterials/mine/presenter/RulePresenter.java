/*
 * Loads the info for one type. A loader shows while the request runs and is hidden on the answer;
 * on success the CompanyInfoBean goes to the view. Refusals toast the server's message, and
 * transport errors are logged and then toast a fixed retry message. So setRuleInfo is called only
 * for a successful response.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.CompanyInfoBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RulePresenter extends RuleContract.Presenter {

    public RulePresenter(RuleContract.View view, RuleModel model) {
        super(view, model);
    }

    @Override
    public void getRuleInfo(String type) {
        // Calls are not de-duplicated: calling again while a request is running starts a second
        // request and calls showLoading again.
        getModel().getRuleInfo(type)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<CompanyInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onNext(ApiResponse<CompanyInfoBean> response) {
                        getView().hideLoading();
                        if (response.isSuccess()) {
                            // The payload goes to the view as received.
                            getView().setRuleInfo(response.getData());
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        LogUtils.d(e.getMessage());
                        ToastUtils.showShort("信息加载失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
