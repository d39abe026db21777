/*
 * Passes each item straight to loadSucceeded and keeps HttpObserver's error and completion
 * routing.
 */
package cn.com.allalia.netlib.function.observer;

import android.support.annotation.Keep;

@Keep
public abstract class CombineObserver<T> extends HttpObserver<T>{
    @Override
    public void onNext(T t) {
        loadSucceeded(t);
    }
}
