/*
 * Request parameters for querying all banks, with oper_flag fixed at "1".
 */
package cn.com.allalia.netlib.entity.client.req;

import cn.com.allalia.netlib.bean.BaseReqBean;

/**
 * 查询所有银行的请求参数
 */
public class AllBanksReqEntity extends BaseReqBean {
    public String oper_flag = "1";
}
