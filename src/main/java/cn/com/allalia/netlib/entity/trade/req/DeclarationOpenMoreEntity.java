/*
 * Open-more order request on market "02" with side "b" and offset_flag "0", the mirror of the
 * open-empty request with the opposite side; no cov_type is set and the serial number is created
 * at construction.
 */
package cn.com.allalia.netlib.entity.trade.req;

import android.support.annotation.Keep;

import cn.com.allalia.netlib.app.OrderType;
import cn.com.allalia.netlib.prefs.SerialUtil;

@Keep
public class DeclarationOpenMoreEntity extends DeclarationReqEntity {

    public String offset_flag;//开平仓标识

    public DeclarationOpenMoreEntity(String prod_code, String entr_price, String entr_amount) {
        super();

        this.prod_code = prod_code;//代码
        this.entr_price = entr_price;//委托价格
        this.entr_amount = entr_amount;//委托张数
        this.exch_type = OrderType.OPEN_MORE.code;//委托类型
        this.client_serial_no = SerialUtil.createSerialNo(true);//客户委托流水号
        this.b_market_id = "02";//市场编号
        this.bs = "b";//买卖标志
        this.offset_flag = "0";//开平仓标识

    }
}
