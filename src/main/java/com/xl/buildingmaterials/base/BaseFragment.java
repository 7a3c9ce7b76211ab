/*
 * Base fragment that inflates the subclass layout once, binds its views, creates the presenter and
 * hands the root to initView. A view tagged "toolbar" in that layout gets status bar styling on
 * each resume and can receive a centered title. The loading dialog, error toast, lifecycle binding
 * and teardown follow the activity base.
 */
package com.xl.buildingmaterials.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.utils.ToolbarHelper;

public abstract class BaseFragment<P extends BasePresenter> extends RxFragment {
    protected P mPresenter;
    private Unbinder unbinder;
    private View mRootView;
    private TipDialog mWaitDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated only the first time. If the view is created again it is
        // reused, while binding, presenter creation and initView run again on every call.
        if (mRootView == null)
            mRootView = inflater.inflate(getContentView(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        mPresenter = createPresenter();
        initView(mRootView);
        setHasOptionsMenu(true);
        return mRootView;
    }

    protected abstract P createPresenter();

    protected abstract int getContentView();

    protected abstract void initView(View view);

    @Override
    public void onResume() {
        super.onResume();
        // Styling runs on every resume, not once, so it is applied again whenever the fragment
        // returns to the front; without a tagged view nothing is done.
        View viewByTag = mRootView.findViewWithTag("toolbar");
        if (viewByTag != null)
            ImmersionBar.with(this)
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)
                    .titleBar(viewByTag)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .statusBarColor(R.color.white)
                    .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
        if (mPresenter != null)
            mPresenter.detachView();
        hideLoading();
    }

    protected void setToolbarTitle(String title) {
        setToolbarTitle(title, R.color.black);
    }

    protected void setToolbarTitle(String title, int colorRes) {
        View viewByTag = mRootView.findViewWithTag("toolbar");
        // Only a tagged view that is a Toolbar gets a title; any other tagged view, or none, is
        // ignored.
        if (viewByTag instanceof Toolbar) {
            ToolbarHelper.addMiddleTitle(getContext(), title, ContextCompat.getColor(getContext(), colorRes), (Toolbar) viewByTag);
        }
    }

    protected ImmersionBar getImmersionBar() {
        // Returns a fresh builder for this fragment; nothing is applied until init is called on
        // it.
        return ImmersionBar.with(this);
    }

    public void showLoading(String msg) {
        // Dismisses any earlier dialog first, since only the latest one is kept.
        hideLoading();
        // The cast requires the host activity to be an AppCompatActivity.
        mWaitDialog = WaitDialog.show((AppCompatActivity) getActivity(), msg);
    }

    public void hideLoading() {
        if (mWaitDialog != null && mWaitDialog.isShow)
            mWaitDialog.doDismiss();
    }

    public void onFailed(String msg) {
        ToastUtils.showShort(msg);
    }

    public <T> LifecycleTransformer<T> bindLifecycle() {
        return this.bindToLifecycle();
    }
}
