package cn.com.allalia.netlib.entity.trade.rsp;

import cn.com.allalia.netlib.bean.BaseRspBean;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 查询成交回报响应实体
 */
public class QueryMatchFlowListEntity extends BaseRspBean {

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
     * One page of fills, paged by curr_page and page_count.
     */
    public List<QueryMatchFlowEntity> query_value;

    /**
     * Not static, so an instance needs an enclosing QueryMatchFlowListEntity. The internal order
     * number field is named order here, not order_no as in the order lists, so joining fills to
     * orders must map one name to the other. Direction appears twice: exch_type "1" to "4", and bs
     * "B"/"S" with offset_flag.
     */
    public class QueryMatchFlowEntity implements Serializable {

        /**
         * exch_date
         * 交易日期
         */
        public String exch_date;

        /**
         * exch_time
         * 交易时间
         */
        public String exch_time;

        /**
         * match_no
         * 成交序号
         */
        public String match_no;

        /**
         * order
         * 内部委托号
         */
        public String order;

        /**
         * market_id
         * 市场代码
         */
        public String market_id;

        /**
         * prod_code
         * 商品简称
         */
        public String prod_code;

        /**
         * exch_type
         * 买卖类型
         * 1：买入；2：卖出；3：买入平仓；4：卖出平仓
         */
        public String exch_type;

        /**
         * match_price
         * 成交价格
         */
        public String match_price;

        /**
         * match_amount
         * 成交数量
         */
        public String match_amount;

        /**
         * bs
         * 买卖标识
         * B：买；S：卖
         */
        public String bs;

        /**
         * offset_flag
         * 是否可平标识
         * 0：平仓；1：开仓
         */
        public String offset_flag;

        /**
         * deli_flag
         * 交收标识
         * 0：交收；1：不交收
         */
        public String deli_flag;

        /**
         * exch_bal
         * 成交金额
         */
        public String exch_bal;

        /**
         * exch_fare
         * 手续费
         */
        public String exch_fare;

        /**
         * margin
         * 保证金
         */
        public String margin;

        /**
         * term_type
         * 终端类型
         * 1：PC；2：电话；3：委托机；4：网上交易
         */
        public String term_type;

        /**
         * local_order_no
         * 本地合同号
         */
        public String local_order_no;
    }

}
