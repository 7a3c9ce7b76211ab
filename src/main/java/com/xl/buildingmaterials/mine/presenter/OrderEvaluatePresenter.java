/*
 * Drives the order-item review screen. Each of the three operations builds a request through
 * OrderEvaluateModel, switches schedulers with RxSchedulers, and passes it through the view's
 * bindLifecycle. A loader is shown on subscribe and hidden on the first response or error, before
 * the view hears the outcome. Upload results carry the original LocalMedia back. A submission that
 * fails, whether the server refuses it or the request breaks, reaches the view only as
 * submitCommentFailed, with no message.
 */
package com.xl.buildingmaterials.mine.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.xl.buildingmaterials.api.ApiResponse;
import com.xl.buildingmaterials.api.RxSchedulers;
import com.xl.buildingmaterials.bean.EvaluationTagListBean;
import com.xl.buildingmaterials.bean.UploadBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OrderEvaluatePresenter extends OrderEvaluateContract.Presenter {

    public OrderEvaluatePresenter(OrderEvaluateContract.View view, OrderEvaluateModel model) {
        super(view, model);
    }

    @Override
    public void uploadImage(LocalMedia localMedia) {
        // Picks the file to send in priority order: the compressed copy, then the cropped copy,
        // then the original. For example, a photo that was both cropped and compressed uploads its
        // compressed path, because isCompressed is checked first.
        String filePath;
        if (localMedia.isCompressed()) {
            filePath = localMedia.getCompressPath();
        } else if (localMedia.isCut()) {
            filePath = localMedia.getCutPath();
        } else {
            filePath = localMedia.getPath();
        }
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        // The form field is named "file" and keeps the local file name.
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
                        // On success, the fixed URL from the UploadBean goes back with the media
                        // item. If the server refuses, its own message goes through onFailed
                        // instead.
                        if (response.isSuccess()) {
                            getView().uploadImageSuccess(response.getData().getFixurl(), localMedia);
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error clears the indicator and reaches the view through
                        // onFailed.
                        getView().hideLoading();
                        getView().onFailed("图片上传失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void submitComment(String tagIds, int orderGoodsId, float score, String content, String urls) {
        getModel().submitOrderEvaluate(tagIds, orderGoodsId, score, content, urls)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("提交中...");
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        getView().hideLoading();
                        // A refused submission and a transport error both end in
                        // submitCommentFailed, so the view can't tell them apart. The error text
                        // goes only to the debug log.
                        if (response.isSuccess()) {
                            getView().submitCommentSuccess();
                        } else {
                            getView().submitCommentFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        getView().submitCommentFailed();
                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getEvaluationTagList(int orderGoodsId) {
        getModel().getEvaluationTagList(orderGoodsId)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<EvaluationTagListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onNext(ApiResponse<List<EvaluationTagListBean>> response) {
                        getView().hideLoading();
                        // Only a successful response reaches setEvaluationTagList. When the server
                        // refuses, hideLoading is the only view call.
                        if (response.isSuccess()) {
                            getView().setEvaluationTagList(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors are only logged, so a failed tag load shows no message.
                        getView().hideLoading();
                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
