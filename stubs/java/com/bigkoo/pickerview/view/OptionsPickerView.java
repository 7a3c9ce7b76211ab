/*
 * Always shows in an android.app.Dialog pinned to the bottom of the window, unlike the library's
 * picker, which by default is added over the activity's decor view and uses a dialog only when
 * asked. Its columns are platform NumberPickers rather than the library's wheel views, so the
 * library's builder options for colours, text sizes, labels, cyclic wheels and the like do not
 * exist here; only the title and the confirm listener reach the picker. The cancel button only
 * closes the sheet and reports nothing.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Stand-in for the Android-PickerView library's OptionsPickerView (not served by a registry): a
 * sheet at the bottom of the screen with a title, 取消 and 确定, and one NumberPicker column per
 * level given to setPicker (up to three). The second column lists the entries of the first
 * column's choice, the third those of the second's, and they follow when an earlier column
 * changes. An item shows its getPickerViewText() when it is an IPickerViewData, else its
 * toString(); an empty level shows one blank entry. 确定 calls the listener with the chosen
 * positions and closes the sheet.
 */
public class OptionsPickerView<T> {

    private final Dialog dialog;
    private final NumberPicker picker1;
    private final NumberPicker picker2;
    private final NumberPicker picker3;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, String titleText, OnOptionsSelectListener listener) {
        dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        Context dialogContext = dialog.getContext();
        LinearLayout root = new LinearLayout(dialogContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(dialogContext);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(0xFFF5F5F5);
        TextView cancelView = barText(dialogContext, "取消", 0xFF666666);
        TextView titleView = barText(dialogContext, titleText, 0xFF333333);
        titleView.setGravity(Gravity.CENTER);
        TextView confirmView = barText(dialogContext, "确定", 0xFF0A76F5);
        topBar.addView(cancelView);
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(confirmView);
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(dialogContext, 48)));

        LinearLayout columns = new LinearLayout(dialogContext);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        picker1 = column(dialogContext, columns);
        picker2 = column(dialogContext, columns);
        picker3 = column(dialogContext, columns);
        root.addView(columns);

        picker1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillColumn2(0);
            fillColumn3(0);
        });
        picker2.setOnValueChangedListener((picker, oldVal, newVal) -> fillColumn3(0));
        cancelView.setOnClickListener(v -> dismiss());
        confirmView.setOnClickListener(v -> {
            listener.onOptionsSelect(picker1.getValue(), picker2.getValue(), picker3.getValue(), v);
            dismiss();
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
    }

    private static TextView barText(Context context, String text, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(dp(context, 16), 0, dp(context, 16), 0);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return textView;
    }

    private static NumberPicker column(Context context, LinearLayout columns) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        picker.setVisibility(View.GONE);
        columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        picker1.setVisibility(View.VISIBLE);
        picker2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        picker3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fillColumn(picker1, options1Items, 0);
        fillColumn2(0);
        fillColumn3(0);
    }

    /**
     * Positions the columns; a position past the end of its column selects the last entry.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        fillColumn(picker1, options1Items, option1);
        fillColumn2(option2);
        fillColumn3(option3);
    }

    public void show() {
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private void fillColumn2(int index) {
        if (options2Items != null) {
            fillColumn(picker2, entryAt(options2Items, picker1.getValue()), index);
        }
    }

    private void fillColumn3(int index) {
        if (options3Items != null) {
            List<List<T>> cityAreas = entryAt(options3Items, picker1.getValue());
            fillColumn(picker3, cityAreas == null ? null : entryAt(cityAreas, picker2.getValue()), index);
        }
    }

    /**
     * The sub-list at index, or null when the level has no entry there (an empty column).
     */
    private static <E> E entryAt(List<E> lists, int index) {
        return index < lists.size() ? lists.get(index) : null;
    }

    private void fillColumn(NumberPicker picker, List<T> items, int index) {
        String[] names;
        if (items == null || items.isEmpty()) {
            names = new String[]{""};
        } else {
            names = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                T item = items.get(i);
                names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
        }
        // The old names are dropped first: NumberPicker checks them against the new range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(index);
    }
}
