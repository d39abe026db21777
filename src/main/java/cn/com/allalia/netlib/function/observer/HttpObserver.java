/*
 * Turns RxJava events into request callbacks. Each item goes to loadSucceeded and normal
 * completion goes to loadCompleted. An error is sorted by its type into a session, server,
 * empty-data or generic callback. Only loadSucceeded is abstract, and the other hooks do nothing
 * unless overridden. Under RxJava's rules a stream ends with onError or onComplete, never both, so
 * loadCompleted does not run after a failure.
 */
package cn.com.allalia.netlib.function.observer;

import android.support.annotation.Keep;

import cn.com.allalia.netlib.exception.NullDataException;
import cn.com.allalia.netlib.exception.ServerException;
import cn.com.allalia.netlib.exception.SessionException;

import io.reactivex.observers.DisposableObserver;

@Keep
public abstract class HttpObserver<T> extends DisposableObserver<T> {
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onError(Throwable e) {
        // The instanceof checks run in order, so an exception that matches more than one type
        // takes the first branch.
        if (e instanceof SessionException) {
            loadSessionException(e.getMessage());
        } else if (e instanceof ServerException) {
            loadFailed(((ServerException) e));
        } else if (e instanceof NullDataException) {
            // An empty-data error counts as success, so loadSucceeded must accept null.
            loadSucceeded(null);
        } else {
            loadError(e);
        }
    }

    @Override
    public void onComplete() {
        loadCompleted();
    }

    @Override
    public void onNext(T t) {
        loadSucceeded(t);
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
    public void loadFailed(ServerException e) {}

    /**
     * 网络请求发生会话异常(会话过期)
     * @param message
     */
    public void loadSessionException(String message) {}

    /**
     * 网络请求发生未知错误
     * @param e
     */
    public void loadError(Throwable e) {}

    /**
     * 网络请求完成
     */
    public void loadCompleted() {}
}
