/*
 * Builds the sheet in code from plain layouts, sizing its paddings, icons and cancel bar in dp
 * through TipDialog.dp. Each entry gets width 0 and weight 1, so three items split the row into
 * three equal columns. The listener receives the item's position in itemList. The cancel bar and
 * the entries all close the sheet through BaseDialog.doDismiss.
 */
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.kongzue.dialog.util.BaseDialog;

import java.util.List;

/**
 * Stand-in for the DialogV3 library's ShareDialog (not served by a registry): a sheet at the
 * bottom of the screen with one entry (icon over text) per Item in a row and a cancel button.
 * Clicking an entry calls the listener with its index and closes the sheet unless the listener
 * returns true.
 */
public class ShareDialog extends BaseDialog {

    public interface OnItemClickListener {

        boolean onClick(ShareDialog dialog, int index, Item item);
    }

    public static class Item {

        private final Drawable icon;
        private final String text;

        public Item(Context context, int iconResId, String text) {
            this.icon = ContextCompat.getDrawable(context, iconResId);
            this.text = text;
        }
    }

    public static ShareDialog show(AppCompatActivity context, List<Item> itemList, OnItemClickListener onItemClickListener) {
        ShareDialog shareDialog = new ShareDialog();
        Dialog sheet = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        Context sheetContext = sheet.getContext();
        LinearLayout root = new LinearLayout(sheetContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout row = new LinearLayout(sheetContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(0, TipDialog.dp(sheetContext, 16), 0, TipDialog.dp(sheetContext, 16));
        for (int i = 0; i < itemList.size(); i++) {
            Item item = itemList.get(i);
            int index = i;
            LinearLayout entry = new LinearLayout(sheetContext);
            entry.setOrientation(LinearLayout.VERTICAL);
            entry.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView iconView = new ImageView(sheetContext);
            iconView.setImageDrawable(item.icon);
            iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int iconSize = TipDialog.dp(sheetContext, 48);
            entry.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView textView = new TextView(sheetContext);
            textView.setText(item.text);
            textView.setTextColor(0xFF333333);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setPadding(0, TipDialog.dp(sheetContext, 6), 0, 0);
            entry.addView(textView);
            entry.setOnClickListener(v -> {
                if (onItemClickListener == null || !onItemClickListener.onClick(shareDialog, index, item)) {
                    shareDialog.doDismiss();
                }
            });
            row.addView(entry, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);

        TextView cancelView = new TextView(sheetContext);
        cancelView.setText("取消");
        cancelView.setTextColor(0xFF333333);
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setBackgroundColor(0xFFF5F5F5);
        cancelView.setOnClickListener(v -> shareDialog.doDismiss());
        root.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TipDialog.dp(sheetContext, 48)));

        sheet.setContentView(root);
        Window window = sheet.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        shareDialog.showDialog(sheet);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return shareDialog;
    }
}
