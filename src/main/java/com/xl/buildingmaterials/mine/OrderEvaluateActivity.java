/*
 * Lets the user rate an order. On creation it reads the order id and sets up the star rating and
 * an image grid. It also asks the presenter for the selectable tags, which come back through
 * setEvaluationTagList. Each image picked in the gallery is uploaded through the presenter and
 * added to the grid when uploadImageSuccess fires. Submit gathers the score, selected tag ids,
 * typed text and uploaded image URLs and sends them with the order id to the presenter. On success
 * the screen returns RESULT_OK to its caller and closes.
 */
package com.xl.buildingmaterials.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.donkingliang.labels.LabelsView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.EvaluationTagListBean;
import com.xl.buildingmaterials.bean.UploadImageBean;
import com.xl.buildingmaterials.mine.adapter.UploadImageAdapter;
import com.xl.buildingmaterials.mine.presenter.OrderEvaluateContract;
import com.xl.buildingmaterials.mine.presenter.OrderEvaluateModel;
import com.xl.buildingmaterials.mine.presenter.OrderEvaluatePresenter;
import com.xl.buildingmaterials.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderEvaluateActivity extends BaseActivity<OrderEvaluateContract.Presenter> implements OrderEvaluateContract.View {

    @BindView(R.id.mRatingBar)
    AppCompatRatingBar mRatingBar;
    @BindView(R.id.mLabelsView)
    LabelsView mLabelsView;
    @BindView(R.id.mCommentInput)
    AppCompatEditText mCommentInput;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private UploadImageAdapter uploadAdapter;

    /**
     * Changed only by the rating listener, so a submission made without touching the stars sends
     * 0.0.
     */
    private float commentScore = 0.0f;
    /**
     * Order id from the launch intent, 0 if absent. It is used both to load the tags and to submit
     * the comment.
     */
    private int id;
    @Override
    protected OrderEvaluatePresenter createPresenter() {
        return new OrderEvaluatePresenter(this,new OrderEvaluateModel());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("评价");
        id = getIntent().getIntExtra("id", 0);
        uploadAdapter = new UploadImageAdapter(5);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,5));
        mRecyclerView.setAdapter(uploadAdapter);
        List<UploadImageBean> data = new ArrayList<>();
        // The adapter gets a one-entry list up front, so the grid has an item before any image is
        // uploaded.
        data.add(new UploadImageBean(-1));
        uploadAdapter.setList(data);
        // Stores every rating change, including ones not made by the user, because fromUser is
        // ignored.
        mRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            commentScore = rating;
        });
        //获取评价标签
        mPresenter.getEvaluationTagList(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code REQUEST_IMAGE are handled. Only the first selected media
        // item is uploaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UploadImageAdapter.REQUEST_IMAGE:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    mPresenter.uploadImage(selectList.get(0));
                    break;
            }
        }
    }


    @OnClick(R.id.mSubmit)
    public void onViewClicked() {
        List<EvaluationTagListBean> selectLabelDatas = mLabelsView.getSelectLabelDatas();
        StringBuffer sb = new StringBuffer();
        // Each tag id is followed by a comma. For example, ids 3 and 7 build "3,7,", and the
        // trailing comma is cut below to give "3,7".
        for(int i=0;i<selectLabelDatas.size();i++){
            sb.append(selectLabelDatas.get(i).getId());
            sb.append(",");
        }
        String tags = null;
        // With no tags selected the buffer is empty, so tags stays null rather than becoming an
        // empty string.
        if(sb.toString().length()>0){
            tags = sb.substring(0,sb.length()-1);
        }
        String images = null;
        // An empty URL string from the adapter is likewise sent as null.
        if(!StringUtils.isEmpty(uploadAdapter.getImagesUrl())){
            images = uploadAdapter.getImagesUrl();
        }
        mPresenter.submitComment(tags,id,commentScore,
                mCommentInput.getText().toString(),images);

    }

    @Override
    public void setEvaluationTagList(List<EvaluationTagListBean> list) {
        mLabelsView.setLabels(list, (label, position, data) -> data.getName());
    }

    @Override
    public void submitCommentSuccess() {
        ToastUtils.showShort("评价成功");
        // Set before closing so the activity that used start(...) receives RESULT_OK.
        setResult(RESULT_OK,new Intent());
        onBackPressed();
    }

    @Override
    public void submitCommentFailed() {
        // The screen stays open with all input kept, so the user can submit again.
        ToastUtils.showShort("评价失败，请重试");
    }

    @Override
    public void uploadImageSuccess(String url, LocalMedia localMedia) {
        // The adapter gets both the server URL and the local media; the URL is what later appears
        // in getImagesUrl.
        uploadAdapter.addImage(url,localMedia);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_order_evaluate;
    }

    /**
     * Opened for a result with request code 1. The caller checks only the result code.
     */
    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, OrderEvaluateActivity.class);
        intent.putExtra("id", id);
        AppUtils.startActivityForResult(activity,intent,1);
    }
}
