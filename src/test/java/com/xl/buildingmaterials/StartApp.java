/*
 * Launches the manifest's launcher activity under the stub-server runner, lets it run two seconds,
 * then renders its window into a bitmap and collects its visible texts. A showing dialog is drawn
 * on top of a dimmed screen and its texts appended, and the picture and text are written into the
 * target directory.
 */
package com.xl.buildingmaterials;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start command (README): the app from its manifest's launcher under Robolectric, against the
 * stub server; writes target/screen.png and target/screen.txt. Left out of the test run (pom.xml).
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher class is loaded by name from the launch intent, so the test follows
        // whatever the manifest declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Ui.start(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch);
        // Two seconds of settling let network answers arrive and timers and animations run before
        // capture.
        Ui.settle(2000);
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        String text = Ui.text(screen);
        Dialog dialog = Ui.latestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // An alpha of 100 out of 255 dims the screen under the dialog.
            canvas.drawColor(Color.argb(100, 0, 0, 0));
            // Centres the dialog, e.g. a 900-pixel dialog on a 1080-pixel screen is shifted by 90.
            canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f,
                    (screen.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            text += "--- dialog ---\n" + Ui.text(dialogView);
        }
        // The target directory is expected to exist already; nothing here creates it.
        File dir = new File("target");
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(dir, "screen.txt").toPath(), text.getBytes(StandardCharsets.UTF_8));
        System.out.println(activity.getClass().getName() + "\n" + text);
    }
}
