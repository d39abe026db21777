package cn.com.allalia.netlib.entity.trade.rsp;

import cn.com.allalia.netlib.bean.BaseRspBean;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 查询委托流水响应实体
 */
public class QueryDelegationFlowListEntity extends BaseRspBean {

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
     * One page of orders, paged by curr_page and page_count.
     */
    public List<QueryDelegationFlowEntity> query_value;

    /**
     * Not static, so an instance cannot be built with new without an enclosing
     * QueryDelegationFlowListEntity. entr_stat runs from "1" to "5", and cancel_flag "0" marks an
     * order that may still be cancelled.
     */
    public class QueryDelegationFlowEntity implements Serializable {

        /**
         * order_no
         * 内部委托号
         */
        public String order_no;

        /**
         * prod_code
         * 商品代码
         */
        public String prod_code;

        /**
         * entr_price
         * 委托价格
         */
        public String entr_price;

        /**
         * entr_amount
         * 委托数量
         */
        public String entr_amount;

        /**
         * remain_amount
         * 剩余数量
         */
        public String remain_amount;

        /**
         * entr_stat
         * 委托状态
         * 1：待匹配；2：部分匹配；3：完全匹配；4：撤销；5：失败
         */
        public String entr_stat;

        /**
         * cancel_flag
         * 撤单标识
         * 0:可以撤单
         * 1：不能撤单
         */
        public String cancel_flag;

        /**
         * entr_date
         * 委托日期
         */
        public String entr_date;

        /**
         * e_exch_time
         * 委托交易时间
         */
        public String e_exch_time;

        /**
         * c_exch_time
         * 委托撤消时间
         */
        public String c_exch_time;

        /**
         * exch_type
         * 买卖类型
         * 1：买入；2：卖出；3：买入平仓；4：卖出平仓
         */
        public String exch_type;

        /**
         * local_order_no
         * 本地合同号
         */
        public String local_order_no;
    }

}
