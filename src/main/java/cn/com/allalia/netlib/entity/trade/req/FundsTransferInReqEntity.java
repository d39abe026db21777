/*
 * Transfer-in request: access_way is fixed at "1", the amount is passed through, and the password
 * is sent as the lowercased DigestUtil MD5 result.
 */
package cn.com.allalia.netlib.entity.trade.req;

import android.support.annotation.Keep;

import cn.com.allalia.netlib.bean.BaseTradeReqBean;
import cn.com.allalia.netlib.prefs.DigestUtil;

@Keep
public class FundsTransferInReqEntity extends BaseTradeReqBean {

    private String exch_bal;
    private String fund_pwd;
    private String access_way;

    public FundsTransferInReqEntity(String exch_bal, String pwd) {

        access_way = "1";
        this.exch_bal = exch_bal;
        fund_pwd = DigestUtil.md5OfString(pwd).toLowerCase();
    }
}
