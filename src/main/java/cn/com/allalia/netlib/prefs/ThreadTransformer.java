/*
 * Builds an ObservableTransformer that subscribes upstream on RxJava's io scheduler and delivers
 * emissions on the Android main thread. This is why tests idle the main looper to receive
 * callbacks.
 */
package cn.com.allalia.netlib.prefs;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：在io线程请求，在主线程回调
 */
public class ThreadTransformer {

    public static <T> ObservableTransformer<T, T> create() {
        return new ObservableTransformer<T, T>() {
            @Override
            public Observable<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
