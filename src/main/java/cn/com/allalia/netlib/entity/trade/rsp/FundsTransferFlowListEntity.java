package cn.com.allalia.netlib.entity.trade.rsp;

import cn.com.allalia.netlib.bean.BaseRspBean;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 资金转账流水响应实体
 */
public class FundsTransferFlowListEntity extends BaseRspBean {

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
     * One page of transfer records. curr_page and page_count are strings, so parse them before
     * comparing to decide whether another page exists.
     */
    public List<FundsTransferFlowEntity> query_value;

    /**
     * access_way ("0"/"1") and in_account_flag ("1"/"2") are code strings. Compare them as text.
     */
    public static class FundsTransferFlowEntity implements Serializable {

        /**
         * serial_no
         * 流水号
         */
        public String serial_no;

        /**
         * access_way
         * 出入金名称
         * 0：入金；1：出金
         */
        public String access_way;

        /**
         * exch_bal
         * 转账金额
         */
        public String exch_bal;

        /**
         * bk_rsp_code
         * 银行返回码
         */
        public String bk_rsp_code;

        /**
         * bk_rsp_msg
         * 银行返回信息
         */
        public String bk_rsp_msg;

        /**
         * in_account_flag
         * 转入账户标识
         * 1：二楼; 2：银行
         */
        public String in_account_flag;

        /**
         * o_date
         * 新增日期
         */
        public String o_date;

        /**
         * exch_date
         * 交易日期
         */
        public String exch_date;
    }
}
