package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;

import java.util.UUID;

/**
 * Stand-in for the Meiqia SDK's MQConfig (not served by a registry). The stand-in connects to no
 * customer-service server: init answers onSuccess at once with a client id made for this process
 * (the same id on every call).
 */
public class MQConfig {

    private static String clientId;

    public static void init(Context context, String appKey, OnInitCallback onInitCallback) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString();
        }
        onInitCallback.onSuccess(clientId);
    }
}
