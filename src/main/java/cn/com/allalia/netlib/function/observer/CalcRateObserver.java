/*
 * Routes an RxJava stream into three required callbacks: each item goes to loadSucceeded, and an
 * error goes to loadFailed or loadError. Because onNext and onError are final, subclasses cannot
 * change this routing.
 */
package cn.com.allalia.netlib.function.observer;

import android.support.annotation.Keep;

import cn.com.allalia.netlib.exception.ServerException;

import io.reactivex.observers.DisposableObserver;

@Keep
public abstract class CalcRateObserver<T> extends DisposableObserver<T> {
    @Override
    public final void onNext(T o) {
        loadSucceeded(o);
    }

    @Override
    public final void onError(Throwable e) {
        // Only ServerException gets its own branch here, so any other Throwable, a
        // NullDataException included, ends up in loadError.
        if (e instanceof ServerException) {
            loadFailed(((ServerException) e));
        } else {
            loadError(e);
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * 网络请求成功
     * @param obj
     */
    public abstract void loadSucceeded(T obj);

    /**
     * 网络请求失败
     * @param e
     */
    public abstract void loadFailed(ServerException e);

    /**
     * 网络请求发生错误
     * @param e
     */
    public abstract void loadError(Throwable e);
}
