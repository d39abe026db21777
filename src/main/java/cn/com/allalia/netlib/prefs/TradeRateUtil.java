/*
 * Builds order declaration requests by order type and stores the trade rate settings between runs.
 * saveTradeRate writes a TradeRateEntity as JSON through ConfigPrefs, and loadTradeRate reads it
 * back. Both use AllaLia's application context, which must be available before either is called.
 */
package cn.com.allalia.netlib.prefs;

import android.app.Application;
import android.text.TextUtils;

import cn.com.allalia.netlib.app.AllaLia;
import cn.com.allalia.netlib.entity.trade.req.DeclarationCloseEmptyEntity;
import cn.com.allalia.netlib.entity.trade.req.DeclarationCloseMoreEntity;
import cn.com.allalia.netlib.entity.trade.req.DeclarationOpenEmptyEntity;
import cn.com.allalia.netlib.entity.trade.req.DeclarationOpenMoreEntity;
import cn.com.allalia.netlib.entity.trade.req.DeclarationReqEntity;
import cn.com.allalia.netlib.entity.trade.rsp.TradeRateEntity;
import cn.com.allalia.netlib.type.OrderType;

import com.google.gson.Gson;

public class TradeRateUtil {

    /**
     * Type 0 builds open-more, 1 open-empty and 2 close-more. Any other value builds close-empty.
     * prodCode is passed unchanged in every case.
     */
    public static DeclarationReqEntity createDeclaration(int orderType, String prodCode, String price, String handCount) {
        DeclarationReqEntity declarationReqEntity;
        if (orderType == OrderType.TYPE_OPEN_MORE) {
            declarationReqEntity = new DeclarationOpenMoreEntity(prodCode, price, handCount);
        } else if (orderType == OrderType.TYPE_OPEN_EMPTY) {
            declarationReqEntity = new DeclarationOpenEmptyEntity(prodCode, price, handCount);
        } else if (orderType == OrderType.TYPE_CLOSE_MORE) {
            declarationReqEntity = new DeclarationCloseMoreEntity(prodCode, price, handCount);
        } else {
            declarationReqEntity = new DeclarationCloseEmptyEntity(prodCode, price, handCount);
        }
        return declarationReqEntity;
    }

    public static void saveTradeRate(TradeRateEntity rateEntity) {
        // Needs the AllaLia application context to be set before any rate is saved.
        Application application = AllaLia.getInstance().getApplication();
        // Stored as JSON under "allalia_rate". loadTradeRate reads the same key, so change both
        // together.
        ConfigPrefs.saveConfig(application, "allalia_rate", new Gson().toJson(rateEntity));
    }

    public static TradeRateEntity loadTradeRate() {
        // A missing key gives empty text. The stored value is cast to String, which throws if a
        // non-string was saved under this key.
        String rate = (String) ConfigPrefs.getConfig(AllaLia.getInstance().getApplication(),"allalia_rate", "");

        // When nothing has been saved yet the result is null, so callers must handle a null rate.
        if (TextUtils.isEmpty(rate)) {
            return null;
        } else {
            try {
                // Malformed JSON also returns null instead of throwing, so callers cannot tell it
                // apart from a missing value.
                return new Gson().fromJson(rate, TradeRateEntity.class);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
