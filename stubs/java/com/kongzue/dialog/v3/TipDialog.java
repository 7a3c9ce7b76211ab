package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.util.BaseDialog;

/**
 * Stand-in for the DialogV3 library's TipDialog (not served by a registry): a small dark box in
 * the middle of the screen with a view on top (an icon or a progress wheel) and a message under
 * it. The app only uses it as the type of a WaitDialog.
 */
public class TipDialog extends BaseDialog {

    protected TipDialog() {
    }

    /**
     * Builds the box; it cannot be closed with back or by tapping outside, only by doDismiss.
     */
    protected static Dialog createDialog(Context context, View topView, String message) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        Context dialogContext = dialog.getContext();
        int padding = dp(dialogContext, 20);
        LinearLayout box = new LinearLayout(dialogContext);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth(dp(dialogContext, 120));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(dialogContext, 8));
        box.setBackground(background);
        box.addView(topView);
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = new TextView(dialogContext);
            messageView.setText(message);
            messageView.setTextColor(Color.WHITE);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            messageView.setGravity(Gravity.CENTER);
            messageView.setPadding(0, dp(dialogContext, 10), 0, 0);
            box.addView(messageView);
        }
        dialog.setContentView(box);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
