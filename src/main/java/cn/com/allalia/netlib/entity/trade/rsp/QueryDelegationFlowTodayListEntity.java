package cn.com.allalia.netlib.entity.trade.rsp;

import cn.com.allalia.netlib.bean.BaseRspBean;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 当日委托流水响应实体  （不分页）
 *
 */
public class QueryDelegationFlowTodayListEntity extends BaseRspBean {

    /**
     * The whole day's orders come back with no paging fields.
     */
    public List<QueryDelegationFlowTodayEntity> query_value;

    /**
     * Here exch_type is "B"/"S" and offset_flag gives open or close. The paged order list instead
     * uses exch_type "1" to "4", so the two code sets cannot share parsing.
     */
    public static class QueryDelegationFlowTodayEntity implements Serializable {

        /**
         * order_no
         * 内部委托号
         */
        public String order_no;

        /**
         * entr_date
         * 委托日期
         */
        public String entr_date;

        /**
         * entr_time
         * 委托时间
         */
        public String entr_time;

        /**
         * entr_price
         * 委托价格
         */
        public String entr_price;

        /**
         * entr_amt
         * 委托数量
         */
        public String entr_amt;

        /**
         * unmatch_amt
         * 未成交数量
         */
        public String unmatch_amt;

        /**
         * entr_stat
         * 委托状态
         * 1：待匹配；2：部分匹配；3：完全匹配；4：撤销；5：失败
         */
        public String entr_stat;

        /**
         * cancel_time
         * 委托撤消时间
         */
        public String cancel_time;

        /**
         * offset_flag
         * 是否可平标识
         * 0：平仓；1：开仓
         */
        public String offset_flag;

        /**
         * prod_code
         * 商品代码
         */
        public String prod_code;

        /**
         * exch_type
         * 买卖标识
         * B：买入；S：卖出
         */
        public String exch_type;

        /**
         * local_order_no
         * 本地合同号
         */
        public String local_order_no;
    }


}
