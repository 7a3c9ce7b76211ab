package com.xl.buildingmaterials.utils;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * A DefaultItemAnimator without the change (cross-fade) animation, so a notifyItemChanged or
 * notifyDataSetChanged does not blink the rows.
 */
public class NoAlphaItemAnimator extends DefaultItemAnimator {

    public NoAlphaItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
