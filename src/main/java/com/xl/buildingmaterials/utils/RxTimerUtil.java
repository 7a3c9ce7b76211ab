package com.xl.buildingmaterials.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One shared timer for the whole app: timer and interval keep their subscription in one static
 * field, and cancel() stops whichever was started last. Callbacks run on the main thread.
 */
public class RxTimerUtil {

    private static Disposable mDisposable;

    public interface IRxNext {
        void doNext(long number);
    }

    /**
     * Calls next once after milliSeconds.
     */
    public static void timer(long milliSeconds, IRxNext next) {
        mDisposable = Observable.timer(milliSeconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next::doNext);
    }

    /**
     * Calls next with 0, 1, 2, ... first after initialDelay ms, then every period ms.
     */
    public static void interval(long initialDelay, long period, IRxNext next) {
        mDisposable = Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next::doNext);
    }

    public static void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
