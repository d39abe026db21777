/*
 * Paged request for funds-transfer flow records, carrying page size, current page, the caller's
 * access way and the numeric query type as a string. The query type decides which range is kept:
 * the date pair for a query by date, otherwise the day count, and the unused fields stay null.
 */
package cn.com.allalia.netlib.entity.trade.req;

import cn.com.allalia.netlib.bean.BaseTradeReqBean;
import cn.com.allalia.netlib.type.FlowQueryType;

public class FundsTransferFlowReqEntity extends BaseTradeReqBean {

    private String paginal_num;
    private String query_type;
    private String days;
    private String start_date;
    private String end_date;
    private String curr_page;
    private String access_way;


    public FundsTransferFlowReqEntity(String paginal_num, String days, String start_date, String end_date, int queryType, String curr_page, String access_way) {
        this.paginal_num = paginal_num;
        this.query_type = String.valueOf(queryType);

        // query by date uses an explicit date range, other types a number of days
        if (queryType == FlowQueryType.TYPE_QUERY_BY_DATE) {
            this.start_date = start_date;
            this.end_date = end_date;
        } else {
            this.days = days;
        }

        this.curr_page = curr_page;
        this.access_way = access_way;


    }
}
