/*
 * Callbacks that presenters use: loading dialog, error message, and an RxLifecycle transformer for
 * streams.
 */
package com.xl.buildingmaterials.base;

import com.trello.rxlifecycle3.LifecycleTransformer;

public interface BaseView {
    void showLoading(String msg);

    void hideLoading();

    void onFailed(String error);

    <T> LifecycleTransformer<T> bindLifecycle();
}
