package com.xl.buildingmaterials.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * Puts a title in the middle of a Toolbar. The title view is found again by its tag, so a second
 * call replaces the earlier title instead of adding another one.
 */
public class ToolbarHelper {

    private static final String TAG_MIDDLE_TITLE = "middle_title";

    public static void addMiddleTitle(Context context, String title, int textColor, Toolbar toolbar) {
        View old = toolbar.findViewWithTag(TAG_MIDDLE_TITLE);
        if (old != null) {
            toolbar.removeView(old);
        }
        TextView textView = new TextView(context);
        textView.setTag(TAG_MIDDLE_TITLE);
        textView.setText(title);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setSingleLine(true);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        toolbar.addView(textView, params);
    }
}
