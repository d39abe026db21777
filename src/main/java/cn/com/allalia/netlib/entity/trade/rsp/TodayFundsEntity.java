package cn.com.allalia.netlib.entity.trade.rsp;

import android.support.annotation.Keep;

import cn.com.allalia.netlib.bean.BaseRspBean;

/**
 * @desc 今日资金响应实体
 */
@Keep
public class TodayFundsEntity extends BaseRspBean {


    /**
     * curr_bal
     * 当前余额
     */
    public String curr_bal;

    /**
     * curr_can_use
     * 当前可用
     */
    public String curr_can_use;

    /**
     * curr_can_get
     * 当前可取
     */
    public String curr_can_get;

    /**
     * in_bal
     * 入金
     * 包括当日入金总和
     */
    public String in_bal;

    /**
     * out_bal
     * 出金
     * 包括当日出金总和
     */
    public String out_bal;

    /**
     * real_buy
     * 买入实盈
     * 包括当日总和
     */
    public String real_buy;

    /**
     * real_sell
     * 卖出实盈
     * 包括当日总和
     */
    public String real_sell;

    /**
     * exch_fare
     * 交易手续费
     */
    public String exch_fare;

    /**
     * posi_margin
     * 持仓保证金
     */
    public String posi_margin;

    /**
     * froz_bal
     * 预冻冻结
     */
    public String froz_bal;

    /**
     * exch_froz_bal
     * 交易中冻结
     */
    public String exch_froz_bal;

}
