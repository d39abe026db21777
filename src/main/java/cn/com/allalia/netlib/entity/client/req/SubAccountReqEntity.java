/*
 * Sub-account query parameters, with oper_flag fixed at "1".
 */
package cn.com.allalia.netlib.entity.client.req;

import cn.com.allalia.netlib.bean.BaseClientReqBean;

/**
 * 子账户请求参数
 */
public class SubAccountReqEntity extends BaseClientReqBean {

    public String oper_flag = "1";
}
