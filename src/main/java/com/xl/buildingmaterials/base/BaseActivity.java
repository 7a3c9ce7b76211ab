/*
 * Base screen that wraps each subclass layout in a shared frame with a toolbar and a white status
 * bar. onCreate installs the frame layout and sets the toolbar up as the action bar with a back
 * arrow. It then styles the status bar, inflates the subclass layout into the frame, and only
 * after that asks the subclass for its presenter. It also pins font scale to 1 and keeps one wait
 * dialog at a time. On destroy it releases the view bindings, the presenter's view and the dialog.
 */
package com.xl.buildingmaterials.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.utils.ToolbarHelper;

public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity {
    protected P mPresenter;
    public Unbinder unbinder;

    private FrameLayout mBaseRootView;
    private ImmersionBar mImmersionBar;
    private Toolbar mBaseToolbar;

    private TipDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout goes through the superclass method, because the override below inflates
        // into mBaseRootView, which has not been looked up yet at this point.
        super.setContentView(R.layout.activity_base);
        mBaseRootView = findViewById(R.id.contentView);
        mBaseToolbar = findViewById(R.id.mBaseTooBar);

        setSupportActionBar(mBaseToolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The back arrow calls the same onBackPressed, so it plays the same exit animation as the
        // system back key.
        mBaseToolbar.setNavigationOnClickListener(view -> onBackPressed());

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.flymeOSStatusBarFontColor(R.color.black);
        mImmersionBar.titleBar(mBaseToolbar);
        mImmersionBar.init();

        // Must follow the lookups above, because the override adds the subclass layout into
        // mBaseRootView and binds its views; views are therefore bound before createPresenter
        // runs.
        setContentView(getContentView());
        mPresenter = createPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with the frame as parent only for layout params, then added at index 0, so it
        // sits behind any view already in the frame; the unbinder from this call is the one
        // released in onDestroy.
        View inflate = getLayoutInflater().inflate(layoutResID, mBaseRootView, false);
        mBaseRootView.addView(inflate, 0);
        unbinder = ButterKnife.bind(this, inflate);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Ignores the system font size: any fontScale other than 1 is reset. For example, with
        // density 3 and fontScale 1.3, scaledDensity becomes 3, so 14sp draws 42px instead of
        // about 55px.
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // From API 17 the resources come from a context built with the changed
                // configuration; older versions update the existing resources in place.
                Context config = createConfigurationContext(configuration);
                displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
                resources = config.getResources();
            } else {
                resources.updateConfiguration(configuration, displayMetrics);
            }
        }
        return resources;
    }

    @Override
    public void onBackPressed() {
        // Finishes with slide animations instead of the default back handling.
        ActivityUtils.finishActivity(this, R.anim.not_exit_push_left_in, R.anim.push_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
        if (mPresenter != null)
            mPresenter.detachView();
        // Dismisses a wait dialog that is still showing, so it does not outlive the screen.
        hideLoading();
    }

    /**
     * 设置标题
     *
     * @param title
     */
    protected void setActivityTitle(String title) {
        // Defaults the title color to black.
        setActivityTitle(title, R.color.black);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    protected void setActivityTitle(String title, int colorRes) {
        // colorRes is a color resource id, resolved to a color value before the title is added to
        // the toolbar.
        ToolbarHelper.addMiddleTitle(this, title, ContextCompat.getColor(this, colorRes), mBaseToolbar);
    }

    protected void hideBaseToolBar() {
        mBaseToolbar.setVisibility(View.GONE);
    }

    protected abstract P createPresenter();

    protected abstract int getContentView();

    public void showLoading(String msg) {
        // Dismisses any earlier dialog first, since only the latest one is kept in mWaitDialog.
        hideLoading();
        mWaitDialog = WaitDialog.show(this, msg);
    }

    public void hideLoading() {
        if (mWaitDialog != null && mWaitDialog.isShow)
            mWaitDialog.doDismiss();
    }

    public void onFailed(String error) {
        ToastUtils.showShort(error);
    }

    /**
     * Exposes RxLifecycle's transformer for presenters; streams composed with it end at the
     * lifecycle event matching the one they were subscribed in.
     */
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return this.bindToLifecycle();
    }
}
