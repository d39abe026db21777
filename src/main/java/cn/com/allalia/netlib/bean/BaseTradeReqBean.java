/*
 * Base for trade requests; each new instance takes the session's trade account number as acct_no.
 */
package cn.com.allalia.netlib.bean;

import android.support.annotation.Keep;

import cn.com.allalia.netlib.function.SessionManager;

@Keep
public class BaseTradeReqBean extends BaseReqBean {
    protected String acct_no = SessionManager.getInstance().getTdAcctNo();
}
