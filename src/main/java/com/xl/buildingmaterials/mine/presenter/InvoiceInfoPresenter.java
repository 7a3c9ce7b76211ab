/*
 * Drives the invoice screen: loads the saved invoice details, builds three-level area picker data,
 * and submits edited details, showing a loading indicator while each request runs. Load and submit
 * use RxSchedulers and show server failures as toasts. The area path is one chain: ask the server
 * whether the cached list is stale, fetch the list from the server or the file, reshape it into
 * PickerAreaBean off the main thread, save fresh server data, then deliver on the main thread.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.AreaBean;
import com.xl.buildingmaterials.bean.InvoiceInfoBean;
import com.xl.buildingmaterials.bean.InvoiceRequestBean;
import com.xl.buildingmaterials.bean.PickerAreaBean;
import com.xl.buildingmaterials.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票信息
 */
public class InvoiceInfoPresenter extends InvoiceInfoContract.Presenter {

    public InvoiceInfoPresenter(InvoiceInfoContract.View view, InvoiceInfoModel model) {
        super(view, model);
    }

    /**
     * 获取发票信息
     */
    @Override
    public void getInvoiceInfo() {
        getModel().getInvoiceInfo()
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<InvoiceInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The indicator is hidden in onNext or onError; a transport error is only
                        // logged and gives the user no message.
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onNext(ApiResponse<InvoiceInfoBean> response) {
                        getView().hideLoading();
                        if (response.isSuccess()) {
                            getView().setInvoiceInfo(response.getData());
                        }else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取省市区数据
     */
    @Override
    public void getAreaData() {
        // The stored cache time lets the server say whether the area list changed since it was
        // last saved.
        getModel().checkAreaUpdate(AppUtils.getAreaChacheTime())
                .subscribeOn(Schedulers.newThread())
                .flatMap(result -> {
                    // A failed check means fetch from the server; on success 0 allows the cache
                    // and any other value forces a fetch, so data 0 leads to getAreaList(false).
                    boolean needUpdate = true;
                    if (result.isSuccess()) {
                        needUpdate = result.getData() != 0;
                    }
                    return getModel().getAreaList(needUpdate);
                })
                .flatMap(result -> {
                    // This reshaping runs on the newThread scheduler set by subscribeOn; only
                    // observeOn below moves delivery to the main thread.
                    if (result.isSuccess()){
                        try {
                            List<AreaBean> result_ProBeans = result.getData();
                            List<List<AreaBean>> result_CityBeans = new ArrayList<>();
                            List<List<List<AreaBean>>> result_AreaBeans = new ArrayList<>();
                            // Builds lists indexed like the picker wheels: cityBeans.get(p) holds
                            // province p's cities and areaBeans.get(p).get(c) holds city c's
                            // areas. With two provinces of 3 and 1 cities, cityBeans has 2 entries
                            // of sizes 3 and 1, and areaBeans has 2 entries holding 3 and 1 area
                            // lists.
                            for (AreaBean bean : result_ProBeans) {
                                result_CityBeans.add(bean.getCity());
                                List<List<AreaBean>> areaBeans = new ArrayList<>();
                                for (AreaBean cityBean : bean.getCity()) {
                                    areaBeans.add(cityBean.getArea());
                                }
                                result_AreaBeans.add(areaBeans);
                            }
                            PickerAreaBean result_areaBean = new PickerAreaBean();
                            result_areaBean.setProvinceBeans(result_ProBeans);
                            result_areaBean.setCityBeans(result_CityBeans);
                            result_areaBean.setAreaBeans(result_AreaBeans);
                            // Only server data is cached; a response tagged "local" was read from
                            // the file.
                            if (!"local".equals(result.getMsg())) {
                                getModel().saveProList(result);
                            }
                            return Observable.just(result_areaBean);
                        }catch (Exception e){
                            // Any exception while reshaping, such as a null city list, becomes a
                            // stream error, so the view gets onFailed and the app does not crash.
                            e.printStackTrace();
                            return Observable.error(e);
                        }
                    }
                    // A server-reported failure carries the server's message into the error, but
                    // onError below always shows the fixed retry text.
                    return Observable.error(new Exception(result.getMsg()));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<PickerAreaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The area load shows the indicator with an empty message, unlike the
                        // other two calls.
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(PickerAreaBean result) {
                        getView().hideLoading();
                        getView().setAreaData(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        getView().onFailed("地区数据获取失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 提交发票信息
     */
    @Override
    public void submitInvoiceInfo(InvoiceRequestBean bean) {
        getModel().submitInvoiceInfo(bean)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("正在保存...");
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess()) {
                            getView().submitInvoiceInfoSuccess();
                        }else {
                            ToastUtils.showShort(response.getMsg());
                        }
                        // Here the indicator is hidden after the result is handled, while
                        // getInvoiceInfo hides it first.
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                        // A transport failure shows a fixed retry toast; a server-reported failure
                        // above shows the server's own message.
                        ToastUtils.showShort("保存失败，请重试");
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
