/*
 * Holds the response for a deferred-position summary query. It is a single public list of
 * per-product rows. Each row carries long and short quantities, available amounts, the same day's
 * opens and closes, open and holding prices, and the previous and current settlement prices, all
 * as Strings. No methods are defined, so any arithmetic or comparison on these values has to parse
 * them first.
 */
package cn.com.allalia.netlib.entity.trade.rsp;

import cn.com.allalia.netlib.bean.BaseRspBean;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 递延持仓汇总响应实体
 */
public class QueryDeferPositionListEntity extends BaseRspBean {

    /**
     * Each element describes one product, identified by prod_code. Long and short figures sit side
     * by side in the same element rather than in separate rows.
     */
    public List<QueryDeferPositionEntity> query_value;

    /**
     * This is a static nested Serializable class, so a row can be created and passed around
     * without an enclosing list entity.
     */
    public static class QueryDeferPositionEntity implements Serializable {

        /**
         * prod_code
         * 商品代码
         */
        public String prod_code;

        /**
         * long_amt
         * 多头持仓
         */
        public String long_amt;

        /**
         * short_amt
         * 空头持仓
         */
        public String short_amt;

        /**
         * can_use_long
         * 多头可用
         */
        public String can_use_long;

        /**
         * can_use_short
         * 空头可用
         */
        public String can_use_short;

        /**
         * day_open_long
         * 当日开仓多
         */
        public String day_open_long;

        /**
         * day_open_short
         * 当日开仓空
         */
        public String day_open_short;

        /**
         * day_cov_long
         * 当日平仓多
         */
        public String day_cov_long;

        /**
         * day_cov_short
         * 当日平仓空
         */
        public String day_cov_short;

        /**
         * long_open_price
         * 多头开仓价格
         */
        public String long_open_price;

        /**
         * short_open_price
         * 空头开仓价格
         */
        public String short_open_price;

        /**
         * long_posi_price
         * 多头持仓价格
         */
        public String long_posi_price;

        /**
         * short_posi_price
         * 空头持仓价格
         */
        public String short_posi_price;

        /**
         * last_settle_price
         * 上日结算价
         */
        public String last_settle_price;

        /**
         * day_settle_price
         * 当日结算价
         */
        public String day_settle_price;
    }
}
