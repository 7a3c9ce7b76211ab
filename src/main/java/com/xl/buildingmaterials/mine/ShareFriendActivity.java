/*
 * Shows a share poster fetched by the presenter and shares it as an image to WeChat. onCreate
 * requests the poster, and setPoster stores its URL in imageUrl and displays it, or leaves the
 * screen when nothing came back. The menu action opens the share dialog only once imageUrl is set.
 * The chosen dialog entry becomes a target flag for shareToWeChat, which downloads the poster as a
 * bitmap with Glide and passes it to JLoginOrShare.
 */
package com.xl.buildingmaterials.mine;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jpay.wxpay.JLoginOrShare;
import com.kongzue.dialog.v3.ShareDialog;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.ShareFriendBean;
import com.xl.buildingmaterials.mine.presenter.ShareFriendContract;
import com.xl.buildingmaterials.mine.presenter.ShareFriendModel;
import com.xl.buildingmaterials.mine.presenter.ShareFriendPresenter;
import com.xl.buildingmaterials.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareFriendActivity extends BaseActivity<ShareFriendContract.Presenter> implements ShareFriendContract.View {
    @BindView(R.id.mPoster)
    AppCompatImageView mPoster;
    @BindView(R.id.mRootView)
    ConstraintLayout mRootView;

    @Override
    protected int getContentView() {
        return R.layout.activity_share_friend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("分享海报");
        mPresenter.getPoster();
    }

    @Override
    protected ShareFriendPresenter createPresenter() {
        return new ShareFriendPresenter(this, new ShareFriendModel());
    }

    /**
     * Null until setPoster receives a result. The menu handler checks it to refuse sharing before
     * the poster URL is known.
     */
    private String imageUrl;

    @Override
    public void setPoster(ShareFriendBean shareFriendBean) {
        // A result that ObjectUtils treats as empty closes the screen instead of showing a blank
        // poster.
        if (ObjectUtils.isNotEmpty(shareFriendBean)) {
            imageUrl = shareFriendBean.getUrl();
            GlideUtils.loadImage(this, imageUrl, mPoster);
            // The black background is applied only once a poster exists.
            mRootView.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        } else {
            onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share_friend, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (StringUtils.isEmpty(imageUrl)) {
            ToastUtils.showShort("获取分享数据失败");
        } else {
            showShareDialog();
        }
        // Any menu item runs the check above, and the super call still lets the base class handle
        // the item.
        return super.onOptionsItemSelected(item);
    }

    private void showShareDialog() {
        List<ShareDialog.Item> items = new ArrayList<>();
        // Entry order fixes the index passed to the click listener: 0 for the chat entry and 1 for
        // the Moments entry, which shareToWeChat tests.
        items.add(new ShareDialog.Item(this, R.drawable.jiguang_socialize_wechat, "微信"));
        items.add(new ShareDialog.Item(this, R.drawable.jiguang_socialize_wxcircle, "朋友圈"));
        ShareDialog.show(this, items, (baseDialog, index, item) -> {
            ToastUtils.showShort("正在处理图片...");
            shareToWeChat(index);
            return false;
        });
    }

    // Index 1 shares to Moments, otherwise to a chat
    private void shareToWeChat(int shareTarget) {
        // Sharing happens only in onResourceReady. If the download fails, nothing is shared and
        // the user sees only the earlier progress toast.
        Glide.with(this)
                .asBitmap()//强制Glide返回一个Bitmap对象
                .apply(new RequestOptions()
                        .placeholder(R.color.image_loading).error(R.color.image_loading))
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // 分享图片
                        JLoginOrShare.getInstance(ShareFriendActivity.this).
                                shareImage("WX_APP_ID_PLACEHOLDER", shareTarget == 1, resource, shareListener);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Errors from the share SDK are shown as a toast of their message, and a cancel shows nothing.
     */
    private JLoginOrShare.WxShareListener shareListener = new JLoginOrShare.WxShareListener() {
        @Override
        public void onShareError(int errorCode, String msg) {
            ToastUtils.showShort(msg);
        }

        @Override
        public void onShareCancel() {
        }
    };
}
