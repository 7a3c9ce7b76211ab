package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;

/**
 * Stand-in for the DialogV3 library's MessageDialog (not served by a registry): an AlertDialog
 * with a title, an optional message, an OK and a cancel button. It shows at once; the OK listener
 * may be set afterwards and is read when OK is clicked. OK calls the listener and closes the
 * dialog unless the listener returns true; cancel just closes it.
 */
public class MessageDialog extends BaseDialog {

    private OnDialogButtonClickListener onOkButtonClickListener;

    public static MessageDialog show(AppCompatActivity context, String title, String message, String okButton, String cancelButton) {
        MessageDialog messageDialog = new MessageDialog();
        AlertDialog alertDialog = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButton, null)
                .setNegativeButton(cancelButton, null)
                .create();
        messageDialog.showDialog(alertDialog);
        Button okView = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button cancelView = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        applyTextInfo(okView, DialogSettings.buttonTextInfo);
        applyTextInfo(cancelView, DialogSettings.buttonTextInfo);
        applyTextInfo(okView, DialogSettings.buttonPositiveTextInfo);
        // Replaces the default handler, which would always close the dialog.
        okView.setOnClickListener(v -> {
            OnDialogButtonClickListener listener = messageDialog.onOkButtonClickListener;
            if (listener == null || !listener.onClick(messageDialog, v)) {
                messageDialog.doDismiss();
            }
        });
        return messageDialog;
    }

    private static void applyTextInfo(Button button, TextInfo textInfo) {
        if (textInfo != null && textInfo.getFontColor() != null) {
            button.setTextColor(textInfo.getFontColor());
        }
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener onOkButtonClickListener) {
        this.onOkButtonClickListener = onOkButtonClickListener;
        return this;
    }
}
