/*
 * Stores each received sub-account in the session's account before passing the item on to
 * loadSucceeded.
 */
package cn.com.allalia.netlib.function.observer;

import android.support.annotation.Keep;

import cn.com.allalia.netlib.bean.GoldAccountBean;
import cn.com.allalia.netlib.entity.client.rsp.SubAccountEntity;
import cn.com.allalia.netlib.function.SessionManager;

@Keep
public abstract class SubAccountObserver<T> extends HttpObserver<T> {
    @Override
    public final void onNext(T obj) {
        // The cast needs T to be a SubAccountEntity. The session is updated before super.onNext,
        // so loadSucceeded already sees the new account.
        GoldAccountBean account = SessionManager.getInstance().getAccount();
        account.subAccountEntity = (SubAccountEntity) obj;
        SessionManager.updateAccount(account);
        super.onNext(obj);
    }
}
