/*
 * Observer for login requests. On success it pushes the login data into AllaLia, blanks the
 * entity, passes it to HttpObserver's handling, then starts a trade rate query. On failure it runs
 * the normal error handling and also logs out when the error is a SessionException. Both callbacks
 * are final, so subclasses cannot override them.
 */
package cn.com.allalia.netlib.function;

import cn.com.allalia.netlib.app.AllaLia;
import cn.com.allalia.netlib.entity.client.rsp.LoginEntity;
import cn.com.allalia.netlib.entity.trade.rsp.TradeRateEntity;
import cn.com.allalia.netlib.exception.SessionException;
import cn.com.allalia.netlib.function.observer.HttpObserver;
import cn.com.allalia.netlib.function.observer.TradeRateObserver;

/**
 * 会话观察者
 * @param <T>
 */
public abstract class SessionObserver<T> extends HttpObserver<T> {

    @Override
    public final void onNext(T result) {
        // The unchecked cast means T must be LoginEntity or a subtype; any other result type
        // throws ClassCastException here, before super.onNext runs.
        LoginEntity loginEntity = (LoginEntity) result;
        AllaLia.getInstance().syncLogin(loginEntity.syncData());
        // setEmpty runs after syncing and before super.onNext, so HttpObserver's handling gets the
        // entity after setEmpty.
        loginEntity.setEmpty();
        super.onNext(result);
        // The rate request starts only after the login result has been delivered, and its response
        // is ignored here.
        reqRate();
    }

    private void reqRate() {
        TradeRequestManager.getInstance().reqRate(new TradeRateObserver<TradeRateEntity>() {
            @Override
            public void loadSucceeded(TradeRateEntity entity) {
            }
        });
    }

    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
        // super.onError runs first for every error; only a SessionException also triggers logout.
        if (throwable instanceof SessionException) {
            //退出登录
            AllaLia.getInstance().logout();
        }
    }

}
