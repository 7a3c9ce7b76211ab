package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

/**
 * Stand-in for the DialogV3 library's OnDialogButtonClickListener (not served by a registry):
 * called when a dialog button is clicked. Returning true keeps the dialog open, false closes it.
 */
public interface OnDialogButtonClickListener {

    boolean onClick(BaseDialog baseDialog, View v);
}
