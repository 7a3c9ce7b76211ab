/*
 * Lays out the labels itself, measuring each child and starting a new row when the next label
 * would pass the width left after padding. Unlike the library's view it has no line limit, no
 * maximum or minimum selection count and no indicator mode, and every label gets the same look
 * built in createLabel.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xl.buildingmaterials.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the LabelsView library's LabelsView (not served by a registry): a ViewGroup that
 * shows one TextView label per data item, in rows that wrap at the view's width. The select type
 * comes from the app's attribute selectType (NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI; NONE when
 * not set). A tap toggles the label's selected state as the type allows (SINGLE: one at most and a
 * tap on it clears it, SINGLE_IRREVOCABLY: one that can only be moved, MULTI: any number) and
 * calls the select-change listener for the tapped label, then the click listener. Selections made
 * in code (setSelects, clearAllSelect, setLabels) call no listener.
 */
public class LabelsView extends ViewGroup {

    private enum SelectType {
        NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI
    }

    public interface LabelTextProvider<T> {

        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {

        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {

        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private final SelectType selectType;
    private final int wordMargin;
    private final int lineMargin;
    private final List<Object> labels = new ArrayList<>();
    private OnLabelClickListener onLabelClickListener;
    private OnLabelSelectChangeListener onLabelSelectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only selectType is read from the attributes; the library's attributes for label text
        // colour, text size, background, padding and margins are ignored here, and both margins
        // are fixed at 10dp below.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LabelsView);
        // The attribute's enum values run from 1 (NONE) to 4 (MULTI).
        int type = array.getInt(R.styleable.LabelsView_selectType, 1);
        array.recycle();
        selectType = SelectType.values()[type - 1];
        wordMargin = dp(10);
        lineMargin = dp(10);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        this.labels.clear();
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            this.labels.add(data);
            TextView label = createLabel();
            label.setText(provider.getLabelText(label, i, data));
            addView(label);
        }
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, (label, position, data) -> data);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getLabels() {
        return (List<T>) new ArrayList<>(labels);
    }

    /**
     * The data of the selected labels, in label order.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selected.add((T) labels.get(i));
            }
        }
        return selected;
    }

    /**
     * Selects the labels at the given positions, keeping what is already selected: all of them in
     * MULTI, the first one in the single types, none in NONE.
     */
    public void setSelects(List<Integer> positions) {
        if (selectType == SelectType.NONE) {
            return;
        }
        for (int position : positions) {
            if (selectType != SelectType.MULTI) {
                clearAllSelect();
                getChildAt(position).setSelected(true);
                return;
            }
            getChildAt(position).setSelected(true);
        }
    }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener onLabelSelectChangeListener) {
        this.onLabelSelectChangeListener = onLabelSelectChangeListener;
    }

    private TextView createLabel() {
        TextView label = new TextView(getContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setGravity(Gravity.CENTER);
        label.setPadding(dp(12), dp(6), dp(12), dp(6));
        label.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{0xFF0A76F5, 0xFF333333}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, labelShape(0xFFE6F0FE, 0xFF0A76F5));
        background.addState(new int[]{}, labelShape(0xFFF5F5F5, 0xFFDDDDDD));
        label.setBackground(background);
        label.setOnClickListener(v -> onLabelClicked((TextView) v));
        return label;
    }

    private GradientDrawable labelShape(int fillColor, int strokeColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(fillColor);
        shape.setStroke(dp(1), strokeColor);
        shape.setCornerRadius(dp(4));
        return shape;
    }

    private void onLabelClicked(TextView label) {
        int position = indexOfChild(label);
        Object data = labels.get(position);
        if (selectType != SelectType.NONE) {
            boolean select = !label.isSelected();
            if (select || selectType != SelectType.SINGLE_IRREVOCABLY) {
                if (select && selectType != SelectType.MULTI) {
                    // The single types move the selection; the label losing it gets no callback.
                    clearAllSelect();
                }
                label.setSelected(select);
                if (onLabelSelectChangeListener != null) {
                    onLabelSelectChangeListener.onLabelSelectChange(label, data, select, position);
                }
            }
        }
        if (onLabelClickListener != null) {
            onLabelClickListener.onLabelClick(label, data, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int maxLineWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding;
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > maxLineWidth) {
                y += lineHeight + lineMargin;
                x = 0;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth();
            contentWidth = Math.max(contentWidth, x);
            x += wordMargin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(contentWidth + horizontalPadding, widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxLineWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (x > 0 && x + child.getMeasuredWidth() > maxLineWidth) {
                y += lineHeight + lineMargin;
                x = 0;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + wordMargin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
