package com.kongzue.dialog.v3;

import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the DialogV3 library's WaitDialog (not served by a registry): a TipDialog with a
 * spinning progress wheel and a message, shown at once, closed by doDismiss.
 */
public class WaitDialog extends TipDialog {

    public static WaitDialog show(AppCompatActivity context, String message) {
        WaitDialog waitDialog = new WaitDialog();
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        waitDialog.showDialog(createDialog(context, progressBar, message));
        return waitDialog;
    }
}
