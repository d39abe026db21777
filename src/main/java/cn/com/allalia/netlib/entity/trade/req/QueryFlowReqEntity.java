/*
 * Paged flow-record query that follows the same range rule as the funds-transfer flow request but
 * has no access_way. Its constructor takes queryType first and turns it into a string, so
 * queryType 3 is sent as "3", and only the range that matches the type is filled.
 */
package cn.com.allalia.netlib.entity.trade.req;

import cn.com.allalia.netlib.bean.BaseTradeReqBean;
import cn.com.allalia.netlib.type.FlowQueryType;

public class QueryFlowReqEntity extends BaseTradeReqBean {

    private String paginal_num;
    private String query_type;
    private String days;
    private String start_date;
    private String end_date;
    private String curr_page;


    public QueryFlowReqEntity(int queryType, String curr_page, String paginal_num, String days, String start_date, String end_date) {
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

    }
}
