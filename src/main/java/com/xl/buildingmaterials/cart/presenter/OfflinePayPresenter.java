/*
 * Drives the offline-payment screen. A typical flow is getAccountInfo to show where to pay,
 * uploadImage to send the voucher picture and obtain its fixurl, then uploadVoucher with that
 * path, an order id and a remark. Every request goes through the shared scheduler and view
 * lifecycle transformers, shows a loading message while pending, hides it on the first result or
 * error, and sends a non-success response's message to onFailed.
 */
package com.xl.buildingmaterials.cart.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.PayeeAccountBean;
import com.xl.buildingmaterials.bean.UploadBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OfflinePayPresenter extends OfflinePayContract.Presenter {
    public OfflinePayPresenter(OfflinePayContract.View vView, OfflinePayModel vModel) {
        super(vView, vModel);
    }


    @Override
    public void getAccountInfo() {
        getModel()
                .getPayeeAccountInfo()
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<PayeeAccountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("加载中");
                    }

                    @Override
                    public void onNext(ApiResponse<PayeeAccountBean> response) {
                        getView().hideLoading();
                        if (response.isSuccess()){
                            getView().setAccountInfo(response.getData());
                        }else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void uploadImage(final LocalMedia localMedia) {
        // Picks one file in fixed priority: the compressed copy, else the cropped copy, else the
        // original, so a picture that is both cropped and compressed uploads the compressed file.
        String path = "";
        if (localMedia.isCompressed()){
            path = localMedia.getCompressPath();
        }else if (localMedia.isCut()){
            path = localMedia.getCutPath();
        }else {
            path = localMedia.getPath();
        }
        File file = new File(path);

        // Builds a multipart body from the file under the form field "file", keeping the file's
        // own name, so a path ending in img_01.jpg is sent as img_01.jpg.
        final RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        MultipartBody.Part fileMulti = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        getModel()
                .uploadFile(fileMulti)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<UploadBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("上传中");
                    }

                    @Override
                    public void onNext(ApiResponse<UploadBean> response) {
                        getView().hideLoading();
                        if (response.isSuccess()){
                            // Passes the localMedia argument back alongside the URL; it is
                            // captured here through the final parameter.
                            getView().uploadImageSuccess(response.getData().getFixurl(),localMedia);
                        }else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors only hide the loading message; the view gets no failure
                        // callback.
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void uploadVoucher(boolean isBalance, String path,int id,String remark) {

        // A null or empty path fails at once with a fixed message and no request is made, so no
        // loading message is shown in that case.
        if (TextUtils.isEmpty(path)) {
            getView().onFailed("请上传打款凭证图片");
            return;
        }
        Observable<ApiResponse> observable;

        // isBalance true posts to the balance voucher endpoint and false to the payment voucher
        // endpoint; both take the same path, order id and remark.
        if (isBalance)
            observable = getModel().uploadBalanceVoucher(path,id,remark);
        else
            observable = getModel().uploadPaymentVoucher(path,id,remark);

        observable.compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("上传中");
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        getView().hideLoading();
                        if (response.isSuccess()){
                            // On success the server's message text, not any data, is what reaches
                            // the view.
                            getView().uploadVoucherSuccess(response.getMsg());
                        }else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
