/*
 * Works like HttpObserver but with onSuccess, onFail and onServerCodeException, and all three must
 * be implemented. An item or a NullDataException ends in onSuccess. A ServerException goes to
 * onServerCodeException and any other Throwable goes to onFail. onComplete does nothing.
 */
package cn.com.allalia.netlib.function.observer;

import android.support.annotation.Keep;

import cn.com.allalia.netlib.exception.NullDataException;
import cn.com.allalia.netlib.exception.ServerException;

import io.reactivex.observers.DisposableObserver;

@Keep
public abstract class HttpObserver2<T> extends DisposableObserver<T>{
    @Override
    protected void onStart() {
        super.onStart();

    }
    /**
     * 网络请求失败 会判断请求失败得原因 抛出异常
     * @param e              发生的网络请求异常
     * @see ServerException   一般是服务器业务功能提示错误
     * @see NullDataException 请求成功但是没有数据 回调数据为null
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof ServerException){// 服务器返回错误码
            onServerCodeException(((ServerException) e));
        } else if (e instanceof NullDataException) { // 请求成功但是没有数据
            // The request worked but returned no data, so onSuccess gets null and its overrides
            // must check for it.
            onSuccess(null);
        }else {
            // There is no session branch here, so a session error reaches onFail unless it is also
            // a ServerException.
            onFail(e);
        }
    }
    /**
     * 请求成功回调
     * @param t
     */
    @Override
    public void onNext(T t) {
        onSuccess(t);
    }
    @Override
    public void onComplete() {

    }

    //------------------ 回调函数 -------------------//
    /**
     * 网络请求成功
     * @param obj
     */
    public abstract void onSuccess(T obj);

    public abstract void onFail(Throwable throwable);

    public abstract void onServerCodeException(ServerException exception);
}
