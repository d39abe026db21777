/*
 * Trade request for one exchange date whose alm_ds_list always holds the two fixed names
 * AcctSettleFund and AcctSettleFundDetail.
 */
package cn.com.allalia.netlib.entity.trade.req;

import cn.com.allalia.netlib.bean.BaseTradeReqBean;

public class CheckDayReqEntity extends BaseTradeReqBean {

    public String exch_date;
    public String[] alm_ds_list;

    public CheckDayReqEntity(String exch_date) {
        this.exch_date = exch_date;
        alm_ds_list = new String[]{"AcctSettleFund", "AcctSettleFundDetail"};
    }
}
