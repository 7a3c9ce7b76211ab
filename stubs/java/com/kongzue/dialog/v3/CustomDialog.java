package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Stand-in for the DialogV3 library's CustomDialog (not served by a registry): a dialog showing
 * one of the app's layouts. The layout is inflated with the activity's inflater when the dialog
 * shows, then handed to the OnBindView callback, which wires it up (and closes the dialog with
 * doDismiss). The window is see-through so the layout draws its own background; full screen
 * stretches the window over the whole screen, which may also be set while the dialog shows.
 */
public class CustomDialog extends BaseDialog {

    public enum ALIGN {
        DEFAULT
    }

    public interface OnBindView {

        void onBind(CustomDialog dialog, View v);
    }

    private final AppCompatActivity context;
    private final int layoutResId;
    private final OnBindView onBindView;
    private ALIGN align = ALIGN.DEFAULT;
    private boolean fullScreen;
    private boolean cancelable = true;
    private OnDismissListener onDismissListener;

    private CustomDialog(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.onBindView = onBindView;
    }

    /**
     * Prepares the dialog without showing it; show() shows it.
     */
    public static CustomDialog build(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        return new CustomDialog(context, layoutResId, onBindView);
    }

    public static CustomDialog show(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        return build(context, layoutResId, onBindView).show();
    }

    public CustomDialog show() {
        Dialog customDialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        View view = LayoutInflater.from(context).inflate(layoutResId, new FrameLayout(context), false);
        customDialog.setContentView(view);
        customDialog.setCancelable(cancelable);
        Window window = customDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (align == ALIGN.DEFAULT) {
            window.setGravity(Gravity.CENTER);
        }
        dialog = customDialog;
        if (onBindView != null) {
            onBindView.onBind(this, view);
        }
        showDialog(customDialog);
        applyFullScreen();
        return this;
    }

    public CustomDialog setAlign(ALIGN align) {
        this.align = align;
        return this;
    }

    public CustomDialog setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        applyFullScreen();
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        return this;
    }

    public CustomDialog setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    private void applyFullScreen() {
        if (dialog != null && fullScreen) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void onDismissed() {
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
