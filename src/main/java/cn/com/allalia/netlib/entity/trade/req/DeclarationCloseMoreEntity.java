/*
 * Close-more order request on market "02" with side "s", offset_flag "1" and cov_type "1", so it
 * differs from the close-empty request only in its side and order type; the serial number is made
 * at construction.
 */
package cn.com.allalia.netlib.entity.trade.req;

import android.support.annotation.Keep;

import cn.com.allalia.netlib.app.OrderType;
import cn.com.allalia.netlib.prefs.SerialUtil;

@Keep
public class DeclarationCloseMoreEntity extends DeclarationReqEntity {

    public String offset_flag;//开平仓标识
    public String cov_type;

    public DeclarationCloseMoreEntity(String prod_code, String entr_price, String entr_amount) {
        super();

        this.prod_code = prod_code;//代码
        this.entr_price = entr_price;//委托价格
        this.entr_amount = entr_amount;//委托张数
        this.exch_type = OrderType.CLOSE_MORE.code;//委托类型
        this.client_serial_no = SerialUtil.createSerialNo(true);//客户委托流水号
        this.b_market_id = "02";//市场编号
        this.bs = "s";//买卖标志
        this.offset_flag = "1";//开平仓标识
        this.cov_type = "1";//保值类型
    }
}
