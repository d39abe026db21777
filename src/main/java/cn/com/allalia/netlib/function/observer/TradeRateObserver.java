/*
 * Saves each received trade-rate entity through TradeRateUtil and then reports success with null.
 */
package cn.com.allalia.netlib.function.observer;

import cn.com.allalia.netlib.entity.trade.rsp.TradeRateEntity;
import cn.com.allalia.netlib.prefs.TradeRateUtil;

public abstract class TradeRateObserver<T> extends HttpObserver<T> {
    @Override
    public final void onNext(T obj) {
        TradeRateEntity entity = (TradeRateEntity) obj;
        TradeRateUtil.saveTradeRate(entity);
        // Callers get null rather than the entity and must read the saved rate through
        // TradeRateUtil.
        super.onNext(null);
    }
}
