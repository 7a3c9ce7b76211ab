/*
 * Opens the in-app customer-service chat for a logged-in user. Without a login it starts the login
 * screen instead. With a login it asks for the storage permission group at runtime through
 * AndPermission, and only once that is granted it builds the chat intent from the stored user id,
 * nickname and avatar. A denial only shows a toast.
 */
package com.xl.buildingmaterials.utils;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.xl.buildingmaterials.main.LoginActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.HashMap;

public class CustomServiceUtils {

    /**
     * 美洽客服
     */
    public static void loadCustomService(Context context) {
        // isLogin also clears stale session data when it returns false.
        if (!AppUtils.isLogin()) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        AndPermission.with(context)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> {
                    try {
                        int uid = AppUtils.getUid();
                        HashMap<String, String> clientInfo = new HashMap<>();
                        // 尝试保存用户基本信息（请注意：name、avatar、gender 的 key 都为系统保留字段，区分大小写，avatar 为图片 url）
                        clientInfo.put("name", AppUtils.getUName()); // 设置用户昵称
                        clientInfo.put("avatar", AppUtils.getUAvatar()); // 设置用户头像
                        // The customized id is the stored uid behind a fixed prefix, so each
                        // stored uid always yields the same id string.
                        Intent intent = new MQIntentBuilder(context).setCustomizedId("Zct" + uid)
                                        .setClientInfo(clientInfo)
                                        .build();
                        // NEW_TASK lets the intent start even when context is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ActivityUtils.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .onDenied(permissions -> ToastUtils.showShort("请打开存储权限")).start();
    }

}
