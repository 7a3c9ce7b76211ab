package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Stand-in for the RichText library's RichText (not served by a registry): shows an HTML text in
 * a TextView with android.text.Html, links clickable. Images are not loaded: each one shows as a
 * plain grey placeholder box.
 */
public class RichText {

    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    /**
     * The library keeps downloaded images in a cache folder; the stand-in loads no images, so
     * there is nothing to set up.
     */
    public static void initCacheDir(Context context) {
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public void into(TextView textView) {
        int width = dp(textView, 120);
        int height = dp(textView, 80);
        Html.ImageGetter placeholderGetter = source -> {
            GradientDrawable placeholder = new GradientDrawable();
            placeholder.setColor(0xFFEEEEEE);
            placeholder.setBounds(0, 0, width, height);
            return placeholder;
        };
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, placeholderGetter, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static int dp(TextView textView, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, textView.getResources().getDisplayMetrics());
    }
}
