package com.kongzue.dialog.util;

import android.app.Dialog;

/**
 * Stand-in for the DialogV3 library's BaseDialog (not served by a registry): the common part of
 * the stand-in dialogs. It holds the android.app.Dialog a dialog shows, keeps isShow in step with
 * it and closes it on doDismiss.
 */
public abstract class BaseDialog {

    public boolean isShow;

    protected Dialog dialog;

    /**
     * Shows the given dialog; isShow turns false again when it closes, however it closes.
     */
    protected void showDialog(Dialog dialog) {
        this.dialog = dialog;
        dialog.setOnDismissListener(d -> {
            isShow = false;
            onDismissed();
        });
        dialog.show();
        isShow = true;
    }

    /**
     * Called after the dialog has closed.
     */
    protected void onDismissed() {
    }

    public void doDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
