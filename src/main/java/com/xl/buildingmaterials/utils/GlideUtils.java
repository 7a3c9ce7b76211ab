/*
 * Wraps Glide loading into an ImageView for URLs and drawable resource ids in three shapes: plain,
 * circle-cropped and rounded-corner. Overloads without a placeholder pass a default: image_loading
 * for plain and rounded images, transparent for circles. Every request keeps memory caching on,
 * caches all variants on disk, and shows the placeholder while loading and on error.
 */
package com.xl.buildingmaterials.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.xl.buildingmaterials.R;

public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView img) {
        loadImage(context, url, img, R.color.image_loading);
    }

    public static void loadImage(Context context, String url, ImageView img, int placeholder) {
        // The same placeholder id doubles as the error image, so a failed load looks like one that
        // is still loading.
        Glide.with(context).load(url).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(placeholder).error(placeholder).into(img);
    }

    public static void loadImage(Context context, int resourceId, ImageView img) {
        loadImage(context, resourceId, img, R.color.image_loading);
    }

    public static void loadImage(Context context, int resourceId, ImageView img, int placeholder) {
        Glide.with(context).load(resourceId).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(placeholder).error(placeholder).into(img);
    }

    public static void loadCircleImage(Context context, int resourceId, ImageView img) {
        loadCircleImage(context, resourceId, img, R.color.transparent);
    }

    public static void loadCircleImage(Context context, int resourceId, ImageView img, int placeholder) {
        // Circle loads also set fallback, which is shown when the model is null; the plain loads
        // leave it unset.
        Glide.with(context).load(resourceId).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholder).
                error(placeholder).fallback(placeholder).transform(new CircleCrop()).into(img);
    }

    public static void loadCircleImage(Context context, String url, ImageView img) {
        loadCircleImage(context, url, img, R.color.transparent);
    }

    public static void loadCircleImage(Context context, String url, ImageView img, int placeholder) {
        Glide.with(context).load(url).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholder).
                error(placeholder).fallback(placeholder).transform(new CircleCrop()).into(img);
    }

    public static void loadRadiusImage(Context context, String url, ImageView img, int dimenId) {
        loadRadiusImage(context, url, img, R.color.image_loading, dimenId);
    }

    public static void loadRadiusImage(Context context, String url, ImageView img, int placeholder, int dimenId) {
        // dimenId is a dimension resource whose pixel offset becomes the corner radius; for
        // example, 8dp on a 3x screen gives 24px corners.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(context.getResources().getDimensionPixelOffset(dimenId)));
        // The rounded-corner transform comes in through RequestOptions, and the cache and
        // placeholder options are chained after it.
        Glide.with(context).load(url).apply(requestOptions).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder).error(placeholder).into(img);
    }

}
