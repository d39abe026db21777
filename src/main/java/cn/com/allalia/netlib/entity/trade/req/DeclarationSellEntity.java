/*
 * Spot sell order request, the counterpart of the spot buy one: same caller inputs and market
 * "00", but order type SPOT_SELL and side "s", with a client serial number created at
 * construction.
 */
package cn.com.allalia.netlib.entity.trade.req;

import android.support.annotation.Keep;

import cn.com.allalia.netlib.app.OrderType;
import cn.com.allalia.netlib.prefs.SerialUtil;

@Keep
public class DeclarationSellEntity extends DeclarationReqEntity {

    public DeclarationSellEntity(String prod_code, String entr_price, String entr_amount) {
        super();
        this.prod_code = prod_code;//代码
        this.entr_price = entr_price;//委托价格
        this.entr_amount = entr_amount;//委托张数
        this.exch_type = OrderType.SPOT_SELL.code;//委托类型
        this.client_serial_no = SerialUtil.createSerialNo(true);//客户委托流水号
        this.b_market_id = "00";//市场编号
        this.bs = "s";//买卖标志

    }
}
