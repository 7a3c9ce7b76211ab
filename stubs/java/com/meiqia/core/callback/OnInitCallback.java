package com.meiqia.core.callback;

/**
 * Stand-in for the Meiqia SDK's OnInitCallback (not served by a registry): the answer of
 * MQConfig.init.
 */
public interface OnInitCallback {

    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
