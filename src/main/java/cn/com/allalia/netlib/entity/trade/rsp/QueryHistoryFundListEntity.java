/*
 * Holds the response for a paged fund-flow history query. The page number and page count are kept
 * as Strings next to a list of per-date rows. Each row carries balances, deposits and withdrawals,
 * realized buy and sell profit, margin, fees, floating profit, frozen amounts and the deferral
 * fee, all as Strings. No methods are defined, so callers parse the values themselves.
 */
package cn.com.allalia.netlib.entity.trade.rsp;

import cn.com.allalia.netlib.bean.BaseRspBean;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 资金流水信息列表响应实体
 */
public class QueryHistoryFundListEntity extends BaseRspBean {


    /**
     * curr_page
     * 当前页
     */
    public String curr_page;

    /**
     * page_count
     * 总页数
     */
    public String page_count;

    /**
     * The rows belonging to the page named by curr_page. The code here does not check the list
     * length against page_count.
     */
    public List<QueryHistoryFundEntity> query_value;

    /**
     * This is a static nested Serializable class, so a row does not hold a reference to its
     * enclosing list entity and can be created on its own.
     */
    public static class QueryHistoryFundEntity implements Serializable {

        /**
         * exch_date
         * 交易日期
         */
        public String exch_date;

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
         */
        public String in_bal;

        /**
         * out_bal
         * 出金
         */
        public String out_bal;

        /**
         * real_buy
         * 买入实盈
         */
        public String real_buy;

        /**
         * real_sell
         * 卖出实盈
         */
        public String real_sell;

        /**
         * last_margin
         * 上次保证金
         */
        public String last_margin;

        /**
         * real_margin
         * 实际保证金
         */
        public String real_margin;

        /**
         * real_exch_fare
         * 实际交易手续费
         */
        public String real_exch_fare;

        /**
         * mark_surplus
         * 盘中浮动盈亏
         */
        public String mark_surplus;

        /**
         * day_long_froz
         * 当日冻结
         */
        public String day_long_froz;

        /**
         * defer_fee
         * 延期费（仓储费）
         */
        public String defer_fee;
    }
}
