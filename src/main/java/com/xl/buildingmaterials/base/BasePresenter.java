/*
 * Holds the view through a soft reference and the model strongly. After detachView, or once the
 * collector clears the reference, getView returns null, so callers should check isViewAttached
 * first.
 */
package com.xl.buildingmaterials.base;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {
    private Reference<V> mViewRef;
    private M mModel;

    public BasePresenter(V view, M model) {
        this.mViewRef = new SoftReference<>(view);
        this.mModel = model;
    }

    protected V getView() {
        return mViewRef.get();
    }

    protected M getModel() {
        return mModel;
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
        }
    }
}
