/*
 * Shows a modal message dialog with a confirm and a cancel button, using the dialog_message
 * layout. The caller's texts and color resource ids are bound into the layout's three views, and
 * empty button texts fall back to default labels. Each button calls its listener method first,
 * when a listener is given, and then dismisses the dialog, so listeners need not dismiss it
 * themselves.
 */
package com.xl.buildingmaterials.utils;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.xl.buildingmaterials.R;

/**
 * Dialog弹窗
 */
public class DialogUtil {

    /**
     * submitTextColor and cancelTextColor are color resource ids resolved through ContextCompat,
     * not ARGB values.
     */
    public static void showMessageDialog(final AppCompatActivity mActivity, final String message, final String submit, final String cancel, final int submitTextColor, final int cancelTextColor, OnDialogButtonListener dialogListener) {
        // Built full-screen and not cancelable, so only the two buttons close it.
        CustomDialog.build(mActivity, R.layout.dialog_message, (dialog, view) -> {
            AppCompatTextView mMessageContent = view.findViewById(R.id.mMessageContent);
            AppCompatTextView mClose = view.findViewById(R.id.mClose);
            AppCompatTextView mSubmit = view.findViewById(R.id.mSubmit);
            mMessageContent.setText(message);
            // StringUtils.isEmpty treats null and "" alike, so either one gives the default label.
            mSubmit.setText(StringUtils.isEmpty(submit) ? "确定" : submit);
            mClose.setText(StringUtils.isEmpty(cancel) ? "取消" : cancel);
            mSubmit.setTextColor(ContextCompat.getColor(mActivity, submitTextColor));
            mClose.setTextColor(ContextCompat.getColor(mActivity, cancelTextColor));
            mSubmit.setOnClickListener(v -> {
                if (null != dialogListener) {
                    dialogListener.onSubmitClick(dialog, v);
                }
                dialog.doDismiss();
            });
            mClose.setOnClickListener(v -> {
                if (null != dialogListener) {
                    dialogListener.onCancelClick(dialog, v);
                }
                dialog.doDismiss();
            });
        }).setAlign(CustomDialog.ALIGN.DEFAULT)
                .setFullScreen(true)
                .setCancelable(false)
                .show();
    }

    /**
     * Both methods run before the dialog is dismissed and receive the clicked button's view.
     */
    public interface OnDialogButtonListener {

        /**
         * Dialog 确定 按钮 点击回调
         *
         * @param dialog
         * @param view
         */
        void onSubmitClick(CustomDialog dialog, View view);

        /**
         * Dialog 取消 按钮 点击回调
         *
         * @param dialog
         * @param view
         */
        void onCancelClick(CustomDialog dialog, View view);
    }
}
