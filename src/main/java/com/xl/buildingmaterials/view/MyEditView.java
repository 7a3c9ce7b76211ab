/*
 * Builds a horizontal row in code from styled attributes: a label, a value view that takes the
 * remaining width, a hidden check mark and an optional arrow. Whether the value is an EditText or
 * a TextView is fixed once in the constructor, and setText/getText always go to that value view.
 * Selection flows through the standard selected state: setSelected shows the check mark, and the
 * label's colour list follows the same state.
 */
package com.xl.buildingmaterials.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xl.buildingmaterials.R;

/**
 * A form row: a label (mev_title) and a value, built in code. With mev_editable the value is an
 * EditText (mev_hint, mev_inputType); otherwise it is a read-only TextView and taps reach the row's
 * own click listener. mev_arrow adds a "›" at the end. The selected state shows a check mark and
 * colours the label (the default-address toggle uses setSelected/isSelected).
 */
public class MyEditView extends LinearLayout {
    /**
     * Colours are ARGB ints with full alpha: dark grey text, light grey hints and arrow, orange
     * for the selected state.
     */
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_HINT = 0xFF999999;
    private static final int COLOR_SELECTED = 0xFFFF6A00;

    private TextView mValueView;
    private TextView mCheckView;

    public MyEditView(Context context) {
        this(context, null);
    }

    public MyEditView(Context context, AttributeSet attrs) {
        // From the one-argument constructor attrs is null, so every attribute takes its default:
        // no title or hint, read-only, no arrow, plain text input.
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyEditView);
        String title = a.getString(R.styleable.MyEditView_mev_title);
        String hint = a.getString(R.styleable.MyEditView_mev_hint);
        boolean editable = a.getBoolean(R.styleable.MyEditView_mev_editable, false);
        boolean arrow = a.getBoolean(R.styleable.MyEditView_mev_arrow, false);
        int inputType = a.getInt(R.styleable.MyEditView_mev_inputType, InputType.TYPE_CLASS_TEXT);
        // The TypedArray is recycled once all values are read; nothing reads it afterwards.
        a.recycle();

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        // A padding given in the layout wins over this default.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(15), getPaddingTop(), dp(15), getPaddingBottom());
        }

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // A ColorStateList takes the first state set that matches, so the selected set must come
        // before the empty set, which matches every state.
        titleView.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{COLOR_SELECTED, COLOR_TEXT}));
        // A minimum label width lines the values up across rows when labels are short.
        titleView.setMinWidth(dp(80));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (editable) {
            EditText editText = new EditText(context);
            editText.setInputType(inputType);
            // Clearing the background removes the EditText's underline so the row looks like the
            // read-only variant.
            editText.setBackground(null);
            editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            mValueView = editText;
        } else {
            mValueView = new TextView(context);
            // A read-only value sits at the end of the row, next to the check mark or arrow.
            mValueView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        }
        mValueView.setHint(hint);
        mValueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mValueView.setTextColor(COLOR_TEXT);
        mValueView.setHintTextColor(COLOR_HINT);
        mValueView.setPadding(dp(10), dp(12), 0, dp(12));
        // Width 0 with weight 1 gives the value view all width left after the label, check mark
        // and arrow.
        addView(mValueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mCheckView = new TextView(context);
        mCheckView.setText("✓");
        mCheckView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mCheckView.setTextColor(COLOR_SELECTED);
        mCheckView.setPadding(dp(8), 0, 0, 0);
        // The check mark stays hidden until setSelected(true).
        mCheckView.setVisibility(GONE);
        addView(mCheckView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (arrow) {
            TextView arrowView = new TextView(context);
            arrowView.setText("›");
            arrowView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            arrowView.setTextColor(COLOR_HINT);
            arrowView.setPadding(dp(8), 0, 0, 0);
            addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Only the value changes; the label text is fixed by mev_title.
     */
    public void setText(CharSequence text) {
        mValueView.setText(text);
    }

    public String getText() {
        return mValueView.getText().toString();
    }

    /**
     * super.setSelected passes the state to the children as well, which switches the label to its
     * selected colour; the check mark is then shown or hidden to match.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mCheckView.setVisibility(selected ? VISIBLE : GONE);
    }

    /**
     * Converts dp to pixels and truncates, e.g. dp(15) at density 2.0 gives 30 and dp(15) at 1.5
     * gives 22.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
