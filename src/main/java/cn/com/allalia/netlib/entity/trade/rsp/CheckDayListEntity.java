/*
 * Holds the response for a daily settlement list query. It has two public lists, one of fund
 * summary rows and one of fund detail rows, and every amount in them is a String. The only
 * computed member is getOtherFee on the detail row. It parses seventeen of that row's fields to
 * double, adds them, and hands the total to NumberFormatUtil.formatTwoDecimals.
 */
package cn.com.allalia.netlib.entity.trade.rsp;

import cn.com.allalia.netlib.bean.BaseRspBean;
import cn.com.allalia.netlib.prefs.DoubleParser;
import cn.com.allalia.netlib.prefs.NumberFormatUtil;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 查询日结算单列表响应实体
 */
public class CheckDayListEntity extends BaseRspBean {

    /**
     * The summary and detail lists are separate public fields, and no code here links the entries
     * in one to the entries in the other.
     */
    public List<AcctSettleFundBean> AcctSettleFund;
    public List<AcctSettleFundDetailBean> AcctSettleFundDetail;

    /**
     * This is a static nested class, so a summary row can be created and serialized without a
     * CheckDayListEntity instance. Every field is a String, so any arithmetic on these values
     * needs a parser first.
     */
    public static class AcctSettleFundBean implements Serializable {

        public String last_margin;//上次保证金
        public String base_margin;//基础保证金
        public String last_stor_fare_froz;//上次仓储费冻结
        public String curr_bal;//当前余额
        public String curr_can_use;//当前可用
        public String last_bal;//上次余额
        public String last_take_margin;//上次提货保证金
        public String take_margin;//提货保证金
        public String deli_margin;//交收保证金
        public String margin;//保证金
        public String reserve;//准备金（趸交类）
        public String long_froz;//长协冻结（趸交类）
        public String deli_prepare;//交收预冻（趸交类）
        public String stor_fare_froz;//仓储费冻结（趸交类）


    }

    /**
     * This is a static nested Serializable row. Its amounts stay as raw Strings until getOtherFee
     * parses them.
     */
    public static class AcctSettleFundDetailBean implements Serializable {

        public String in_bal;//入金
        public String out_bal;//出金
        public String brand_agio;//品牌溢价
        public String storage_fee;//库存费
        public String cash_balance;//现金余额
        public String trans_fee;//过户费
        public String defer_fee;//延期费
        public String sell_bal;//卖出盈亏
        public String buy_bal;//买入盈亏
        public String diff_bal;//差价合约盈亏
        public String variety_agio;//品种溢价
        public String exch_fare;//手续费（实收交易手续费）
        public String fifo_fee;//保管费
        public String ag_late_fare;//长协逾期费
        public String etf_fee;//ETF 组合费
        public String item_agio;//期货溢价（远期交收溢价）
        public String impawn_fare;//质押金收益
        public String breach_fee;//长协违约金
        public String lend_fare;//借贷费
        public String deli_fare;//交收金额
        public String ag_amerce;//长协金额
        public String surplus;//冲减（冲减资金）
        public String over_due_fee;//递延费
        public String incr_inte;//现货溢价金增息

        /**
         * 其他费用合计
         */
        public String getOtherFee() {
            // The sum covers impawn, delivery, lending, breach, forward-premium, transfer,
            // long-term-agreement, storage, ETF, late, overdue, variety-premium, brand-premium,
            // spread, custody and interest-increase amounts, plus cash_balance. It leaves out
            // in_bal, out_bal, defer_fee, sell_bal, buy_bal, exch_fare and surplus, so a new fee
            // has to be added here before it counts. Formatting is done once, after the whole
            // double sum. For example, impawn_fare "1.5" and deli_fare "2", with every other field
            // parsing to 0, gives 3.5 to the formatter.
            return NumberFormatUtil.formatTwoDecimals(DoubleParser.parseDouble(impawn_fare) + DoubleParser.parseDouble(deli_fare)
                    + DoubleParser.parseDouble(lend_fare) + DoubleParser.parseDouble(breach_fee)
                    + DoubleParser.parseDouble(item_agio) + DoubleParser.parseDouble(trans_fee)
                    + DoubleParser.parseDouble(ag_amerce) + DoubleParser.parseDouble(storage_fee)
                    + DoubleParser.parseDouble(etf_fee) + DoubleParser.parseDouble(ag_late_fare)
                    + DoubleParser.parseDouble(over_due_fee) + DoubleParser.parseDouble(variety_agio)
                    + DoubleParser.parseDouble(brand_agio) + DoubleParser.parseDouble(diff_bal)
                    + DoubleParser.parseDouble(fifo_fee) + DoubleParser.parseDouble(incr_inte)
                    + DoubleParser.parseDouble(cash_balance));
        }

    }
}
