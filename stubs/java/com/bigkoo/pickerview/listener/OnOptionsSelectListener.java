package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the Android-PickerView library's OnOptionsSelectListener (not served by a
 * registry): called on confirm with the chosen position in each column (0 for unused columns).
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
