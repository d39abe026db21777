/*
 * Base order request whose seven fields each order subclass fills in its constructor.
 */
package cn.com.allalia.netlib.entity.trade.req;

import android.support.annotation.Keep;

import cn.com.allalia.netlib.bean.BaseTradeReqBean;

@Keep
public class DeclarationReqEntity extends BaseTradeReqBean {

    public String prod_code;//代码
    public String entr_price;//委托价格
    public String entr_amount;//委托张数
    public String exch_type;//委托类型
    public String client_serial_no;//客户委托流水号
    /**
     * "00" for spot buy and sell orders, "02" for open and close orders.
     */
    public String b_market_id;
    public String bs;//买卖标志


}
