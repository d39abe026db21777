/*
 * Spot buy order request: it takes product, price and amount from the caller, fixes order type
 * SPOT_BUY, market "00" and side "b", and gets its client serial number from SerialUtil when
 * constructed.
 */
package cn.com.allalia.netlib.entity.trade.req;

import android.support.annotation.Keep;

import cn.com.allalia.netlib.app.OrderType;
import cn.com.allalia.netlib.prefs.SerialUtil;

@Keep
public class DeclarationBuyEntity extends DeclarationReqEntity {

    public DeclarationBuyEntity(String prod_code, String entr_price, String entr_amount) {
        super();

        this.prod_code = prod_code;
        this.entr_price = entr_price;
        this.entr_amount = entr_amount;
        this.exch_type = OrderType.SPOT_BUY.code;
        this.client_serial_no = SerialUtil.createSerialNo(true);
        this.b_market_id = "00";
        this.bs = "b";
    }
}
