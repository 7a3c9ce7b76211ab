/*
 * Gathers app-wide helpers around one SharedPreferences store, opened through SPUtils under
 * AppConstant.APP_KEY. setLogin writes or clears the session fields there, and the getters read
 * them back. isLogin and isAutoLogin count the user as logged in only when the login flag is set
 * and a token is non-empty; otherwise they wipe the session. Other helpers start activities with a
 * fixed slide-animation pair, build placeholder lists, and save a bitmap to the gallery. That save
 * takes the MediaStore route on Android Q and later and a file path before it.
 */
package com.xl.buildingmaterials.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.UserInfoBean;
import com.xl.buildingmaterials.constant.AppConstant;
import com.xl.buildingmaterials.main.LoginActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    /**
     * The login flag is stored as passed, even with a null bean, and the five session fields are
     * then removed. Logging out therefore clears token, id, mobile, name and avatar together, and
     * a true flag left with no token is reset later by isLogin.
     */
    public static void setLogin(boolean isLogin, UserInfoBean bean) {
        SPUtils spUtils = SPUtils.getInstance(AppConstant.APP_KEY);
        spUtils.put(AppConstant.IS_LOGIN, isLogin);
        if (null == bean || !isLogin) {
            spUtils.remove(AppConstant.TOKEN);
            spUtils.remove(AppConstant.USER_ID);
            spUtils.remove(AppConstant.USER_MOBILE);
            spUtils.remove(AppConstant.USER_NAME);
            spUtils.remove(AppConstant.USER_AVATAR);
        } else {
            spUtils.put(AppConstant.TOKEN, bean.getToken());
            spUtils.put(AppConstant.USER_ID, bean.getUser_id());
            spUtils.put(AppConstant.USER_MOBILE, bean.getMobile());
            spUtils.put(AppConstant.USER_NAME, bean.getNickname());
            spUtils.put(AppConstant.USER_AVATAR, bean.getHeadimage());
        }
    }

    /**
     * The same store setLogin writes; every getter below reads through it.
     */
    public static SPUtils getSP() {
        return SPUtils.getInstance(AppConstant.APP_KEY);
    }

    public static boolean isFirstLaunch() {
        // Defaults to true when the key was never written, so a fresh install counts as a first
        // launch.
        return getSP().getBoolean(AppConstant.FIRST_LAUNCH, true);
    }

    public static void setFirstLaunch(boolean isFirst) {
        getSP().put(AppConstant.FIRST_LAUNCH, isFirst);
    }

    public static boolean isLogin() {
        // Both checks are needed: the flag alone can be true after setLogin(true, null) has
        // removed the token.
        if (getSP().getBoolean(AppConstant.IS_LOGIN) && !StringUtils.isEmpty(getToken())) {
            return true;
        } else {
            // Side effect: a failed check also stores the flag as false and clears any leftover
            // session fields.
            setLogin(false, null);
            return false;
        }
    }

    public static boolean isAutoLogin() {
        if (getSP().getBoolean(AppConstant.IS_LOGIN) && !StringUtils.isEmpty(getToken())) {
            return true;
        } else {
            // Same check as isLogin, but on failure it also opens the login screen with the app's
            // slide animation.
            setLogin(false, null);
            startActivity(LoginActivity.class);
            return false;
        }
    }

    public static String getToken() {
        return getSP().getString(AppConstant.TOKEN);
    }

    public static int getUid() {
        return getSP().getInt(AppConstant.USER_ID);
    }

    public static String getUMobile() {
        String mobile = getSP().getString(AppConstant.USER_MOBILE);
        // Masks an 11-character number: 12345678901 becomes 123****8901 (first three, four stars,
        // last four). Any other length, or nothing stored, gives an empty string rather than the
        // raw value.
        return (null != mobile && mobile.length() == 11) ? mobile.substring(0, 3) + "****" + mobile.substring(7) : "";
    }

    public static String getUName() {
        return getSP().getString(AppConstant.USER_NAME);
    }

    public static String getUAvatar() {
        return getSP().getString(AppConstant.USER_AVATAR);
    }

    public static void setAreaChacheTime(long mCurrentTime) {
        getSP().put(AppConstant.AREA_CACHE_TIME, mCurrentTime);
    }

    public static long getAreaChacheTime() {
        // Returns 0 when no cache time was ever stored.
        return getSP().getLong(AppConstant.AREA_CACHE_TIME, 0);
    }

    public static String getSearchHistory() {
        return getSP().getString(AppConstant.SEARCH_HISTORY);
    }

    public static void setSearchHistory(String history) {
        getSP().put(AppConstant.SEARCH_HISTORY, history);
    }

    public static String getText(TextView textView) {
        // Leading and trailing whitespace is dropped, so a field holding only spaces gives an
        // empty string.
        return textView.getText().toString().trim();
    }

    public static void startActivity(Class<? extends Activity> clz) {
        // Every start helper uses the push_right_in enter and not_exit_push_left_out exit
        // animations, so screens opened through here slide in alike.
        ActivityUtils.startActivity(clz, R.anim.push_right_in, R.anim.not_exit_push_left_out);
    }

    public static void startActivity(Intent intent) {
        ActivityUtils.startActivity(intent, R.anim.push_right_in, R.anim.not_exit_push_left_out);
    }

    public static void startActivityForResult(Activity activity, Class<? extends Activity> clz, int requestCode) {
        ActivityUtils.startActivityForResult(activity, clz, requestCode, R.anim.push_right_in, R.anim.not_exit_push_left_out);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        ActivityUtils.startActivityForResult(activity, intent, requestCode, R.anim.push_right_in, R.anim.not_exit_push_left_out);
    }

    public static void startActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        ActivityUtils.startActivityForResult(fragment, intent, requestCode, R.anim.push_right_in, R.anim.not_exit_push_left_out);
    }

    /**
     * Builds size distinct plain Objects that serve only as items to count; a size of zero or less
     * gives an empty list.
     */
    public static List<Object> generateList(int size) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(new Object());
        }
        return list;
    }

    public static boolean saveBitmap(Context context, Bitmap bitmap, String fileName) {
        String fileImagePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + fileName;
        // On Q and later the image goes through MediaStore, and true is returned only when
        // saveSignImage wrote it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On this route only fileName is used; the file path built above is not used.
            return saveSignImage(context, fileName, bitmap);
        } else {
            // 首先保存图片
            File appDir = new File(fileImagePath);
            // An existing file at that path is removed first, so the new JPEG replaces it.
            if (appDir.exists()) {
                appDir.delete();
            }
            // The stream is closed on every path.
            try (FileOutputStream fileOutputStream = new FileOutputStream(appDir)) {
                // JPEG at quality 90, the same setting the MediaStore route uses.
                boolean compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                // Only a successful compress is flushed and registered with the gallery; a failed
                // one returns false.
                if (compress) {
                    fileOutputStream.flush();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DATA, appDir.getAbsolutePath());
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    } else {
                        // Adds the written file to the system image store with fileName as its
                        // title.
                        MediaStore.Images.Media.insertImage(context.getContentResolver(), appDir.getAbsolutePath(), fileName, null);
                    }
                } else {
                    return false;
                }
            } catch (FileNotFoundException e) {
                Log.e("FileNotFoundException", "FileNotFoundException:" + e.getMessage().toString());
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                Log.e("IOException", "IOException:" + e.getMessage().toString());
                e.printStackTrace();
                return false;
            } catch (Exception e) {
                Log.e("IOException", "IOException:" + e.getMessage().toString());
                e.printStackTrace();
                return false;
            }
            //最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileImagePath)));
            // Reached only after a successful compress; every failure above has already returned
            // false.
            return true;
        }
    }

    /**
     * 保存图片
     */
    private static boolean saveSignImage(Context context, String fileName, Bitmap bitmap) {
        // Inserts a MediaStore row named fileName and writes the JPEG through the returned URI.
        // It returns true once the JPEG is written, and false on any exception or failure.
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and later the image goes under the DCIM folder by relative path instead of
                // an absolute DATA path.
                values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, "DCIM/");
            } else {
                values.put(MediaStore.Images.ImageColumns.DATA,
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
            }
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/JPEG");
            // A null URI means the row was not created, and the method falls through to false.
            Uri insertUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (insertUri != null) {
                try (OutputStream os = context.getContentResolver().openOutputStream(insertUri)) {
                    // A null stream or a failed compress also ends in false; the try block still
                    // closes the stream.
                    if (os != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)) {
                        os.flush();
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

}
