/*
 * Fetches an order's logistics through the model and reports the outcome to the view as a status
 * code: 1 with the response data on success, 2 with null when the server reports failure or the
 * request errors. The call is scheduled by RxSchedulers and bound to the view's lifecycle.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.CheckLogisticsBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 查看物流
 */
public class CheckLogisticsPresenter extends CheckLogisticsContract.Presenter {

    public CheckLogisticsPresenter(CheckLogisticsContract.View view, CheckLogisticsModel model) {
        super(view, model);
    }

    /**
     * 获取查看物流数据
     */
    @Override
    public void getCheckLogistics(int orderId) {
        // No loading indicator is shown here; onSubscribe and onComplete do nothing, so the view
        // learns the outcome only through setCheckLogisticsData.
        getModel().getCheckLogistics(orderId)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<CheckLogisticsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<CheckLogisticsBean> response) {
                        if (response.isSuccess()) {
                            getView().setCheckLogisticsData(response.getData(), 1);
                        }else {
                            getView().setCheckLogisticsData(null, 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                        // A transport error gets the same status 2 as a server-reported failure,
                        // so the view cannot tell the two apart.
                        getView().setCheckLogisticsData(null, 2);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
