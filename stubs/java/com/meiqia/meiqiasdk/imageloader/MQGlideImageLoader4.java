package com.meiqia.meiqiasdk.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the Meiqia SDK's MQGlideImageLoader4 (not served by a registry): loads a picture
 * of the stand-in chat screen with Glide 4.
 */
public class MQGlideImageLoader4 {

    public void displayImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
