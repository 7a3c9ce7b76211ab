/*
 * Runs the settings actions against SettingModel with the same scheduler and lifecycle wiring used
 * elsewhere. Upload and profile update show a loader while they run and pass server refusals to
 * onFailed with the server's message. On transport errors they only hide the loader. Logout shows
 * no loader and treats every outcome as success, so the local logout never waits on the server's
 * answer.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.UploadBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettingPresenter extends SettingContract.Presenter {

    public SettingPresenter(SettingContract.View view, SettingModel model) {
        super(view, model);
    }

    @Override
    public void uploadImage(String path) {
        // There is no choice of path here; the caller decides which file is sent.
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        getModel().uploadFile(body)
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
                        if (response.isSuccess()) {
                            // Hands back the whole UploadBean rather than only a URL.
                            getView().uploadImageSuccess(response.getData());
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error only clears the loader; neither onFailed nor a success
                        // callback follows.
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateUserInfo(String headImage, String nickname) {
        getModel().updateUserInfo(headImage, nickname)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("正在提交");
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        getView().hideLoading();
                        if (response.isSuccess()) {
                            getView().updateUserInfoSuccess();
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with upload, an error clears the loader and calls nothing else.
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void logout() {
        getModel().logout()
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // The response is not checked, so even a refused logout calls
                        // logoutSuccess.
                        getView().logoutSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request also ends in logoutSuccess, so logout completes even
                        // when the call fails.
                        getView().logoutSuccess();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
