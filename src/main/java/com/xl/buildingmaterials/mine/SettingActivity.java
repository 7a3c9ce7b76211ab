/*
 * Edits the user's avatar and nickname and handles logout. The avatar and nickname start from
 * values stored by AppUtils. Picking a photo uploads it through the presenter, and
 * uploadImageSuccess swaps mAdvatar to the returned URL. The submit menu therefore sends either
 * the stored avatar or the last uploaded one, together with the current nickname. Logout asks for
 * confirmation, and local login state is cleared and the home broadcast sent only after the
 * presenter reports success.
 */
package com.xl.buildingmaterials.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.MessageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.UploadBean;
import com.xl.buildingmaterials.constant.AppConstant;
import com.xl.buildingmaterials.mine.presenter.SettingContract;
import com.xl.buildingmaterials.mine.presenter.SettingModel;
import com.xl.buildingmaterials.mine.presenter.SettingPresenter;
import com.xl.buildingmaterials.utils.AppUtils;
import com.xl.buildingmaterials.utils.CameraUtils;
import com.xl.buildingmaterials.utils.GlideUtils;
import com.xl.buildingmaterials.view.MyEditView;

import java.util.List;

public class SettingActivity extends BaseActivity<SettingContract.Presenter> implements SettingContract.View {
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.et_nickname)
    MyEditView etNickname;
    @BindView(R.id.tv_mobile)
    MyEditView tvMobile;

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingContract.Presenter createPresenter() {
        return new SettingPresenter(this, new SettingModel());
    }

    private String mAdvatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("个人设置");
        mAdvatar = AppUtils.getUAvatar();
        GlideUtils.loadCircleImage(this, AppUtils.getUAvatar(), ivHeader);
        etNickname.setText(AppUtils.getUName());
        tvMobile.setText(AppUtils.getUMobile());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        MenuItem submitItem = menu.findItem(R.id.menu_submit);
        // Recolors the submit item's title by wrapping it in a span over its whole length; for
        // example, a two-character title gets a black span from 0 to 2.
        SpannableString title = new SpannableString(submitItem.getTitle());
        title.setSpan(new ForegroundColorSpan(Color.BLACK), 0, title.length(), 0);
        submitItem.setTitle(title);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected menu item sends the update with the current avatar value and nickname
        // text. The screen closes only when updateUserInfoSuccess arrives.
        mPresenter.updateUserInfo(mAdvatar, etNickname.getText());
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void uploadImageSuccess(UploadBean uploadBean) {
        mAdvatar = uploadBean.getFixurl();
        GlideUtils.loadCircleImage(this, mAdvatar, ivHeader);
    }

    @Override
    public void updateUserInfoSuccess() {
        ToastUtils.showShort("提交成功");
        onBackPressed();
    }

    @Override
    public void logoutSuccess() {
        // Login state is cleared before the broadcast, so receivers of GO_TO_HOME_ACTION already
        // see a logged-out user.
        AppUtils.setLogin(false, null);
        sendBroadcast(new Intent(AppConstant.GO_TO_HOME_ACTION));
    }

    @OnClick({R.id.bt_logout, R.id.tv_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_logout:
                MessageDialog.show(this, "确认退出?", null, "确认", "取消").setOnOkButtonClickListener((dialog, v) -> {
                    mPresenter.logout();
                    return false;
                });
                break;
            case R.id.tv_header:
                // Opens the image picker with request code 11, and onActivityResult handles the
                // picked image.
                CameraUtils.openImagePhoto(this, 11);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used whenever it is RESULT_OK, without checking the request code. Only the
        // first selected media item is read.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            LocalMedia mediaInfo = localMedias.get(0);
            String path;
            // Path preference is the compressed file first, then the cropped file, then the
            // original. For an item that is both compressed and cut, the compressed path is
            // uploaded.
            if (mediaInfo.isCompressed()) {
                path = mediaInfo.getCompressPath();
            } else if (mediaInfo.isCut()) {
                path = mediaInfo.getCutPath();
            } else {
                path = mediaInfo.getPath();
            }
            mPresenter.uploadImage(path);
        }
    }
}
