package cn.com.allalia.netlib.entity.trade.rsp;

import cn.com.allalia.netlib.bean.BaseRspBean;

/**
 * @desc 查询交易日期响应实体
 */
public class TradeDateEntity extends BaseRspBean {

    /**
     * exch_date
     * 交易日期
     */
    public String exch_date;
}
