/*
 * Trade-date request whose only own field, oper_flag, defaults to "3".
 */
package cn.com.allalia.netlib.entity.trade.req;

import cn.com.allalia.netlib.bean.BaseTradeReqBean;

public class TradeDateReqEntity extends BaseTradeReqBean {

    public String oper_flag = "3";
}
