package com.meiqia.meiqiasdk.imageloader;

import android.widget.ImageView;

/**
 * Stand-in for the Meiqia SDK's MQImage (not served by a registry): holds the image loader the
 * app sets; the stand-in chat screen shows the client's avatar through it.
 */
public class MQImage {

    private static MQGlideImageLoader4 imageLoader;

    public static void setImageLoader(MQGlideImageLoader4 loader) {
        imageLoader = loader;
    }

    /**
     * Shows the picture when a loader has been set, otherwise leaves the view as it is.
     */
    public static void displayImage(ImageView imageView, String url) {
        if (imageLoader != null) {
            imageLoader.displayImage(imageView, url);
        }
    }
}
