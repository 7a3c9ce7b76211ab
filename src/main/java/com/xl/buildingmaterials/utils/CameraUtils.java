package com.xl.buildingmaterials.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Picks one picture for an avatar: gallery with a camera entry, square crop, compressed. The
 * result comes back to the activity's onActivityResult under requestCode.
 */
public class CameraUtils {

    public static void openImagePhoto(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .compress(true)
                .forResult(requestCode);
    }
}
