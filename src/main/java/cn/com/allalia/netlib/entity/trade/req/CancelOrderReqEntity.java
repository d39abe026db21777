/*
 * Trade request that names the order to cancel by its order number.
 */
package cn.com.allalia.netlib.entity.trade.req;

import cn.com.allalia.netlib.bean.BaseTradeReqBean;

public class CancelOrderReqEntity extends BaseTradeReqBean {

    public String order_no;

    public CancelOrderReqEntity(String order_no) {
        this.order_no = order_no;
    }
}
