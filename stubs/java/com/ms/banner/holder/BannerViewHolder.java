package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ms banner library's BannerViewHolder (not served by a registry): makes the view
 * of one banner page.
 */
public interface BannerViewHolder<T> {

    View createView(Context context, int position, T data);
}
