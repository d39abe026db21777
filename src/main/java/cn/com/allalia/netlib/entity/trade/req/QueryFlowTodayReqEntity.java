/*
 * Paged request for today's flow records; the constructor takes the current page first and the
 * page size second.
 */
package cn.com.allalia.netlib.entity.trade.req;

import cn.com.allalia.netlib.bean.BaseTradeReqBean;

public class QueryFlowTodayReqEntity extends BaseTradeReqBean {

    private String paginal_num;
    private String curr_page;

    public QueryFlowTodayReqEntity(String page, String paginal_num) {
        this.paginal_num = paginal_num;
        this.curr_page = page;
    }
}
