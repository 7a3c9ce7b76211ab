package com.kongzue.dialog.interfaces;

/**
 * Stand-in for the DialogV3 library's OnDismissListener (not served by a registry): called once a
 * dialog has closed.
 */
public interface OnDismissListener {

    void onDismiss();
}
