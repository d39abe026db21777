/*
 * Fund password change request carrying MD5 digests of the old and new passwords exactly as
 * md5OfString returns them, with no lowercasing.
 */
package cn.com.allalia.netlib.entity.trade.req;

import cn.com.allalia.netlib.bean.BaseTradeReqBean;
import cn.com.allalia.netlib.prefs.DigestUtil;

public class ModifyFundsPasswordEntity extends BaseTradeReqBean {

    private String old_fund_pwd;
    private String fund_pwd;

    public ModifyFundsPasswordEntity(String oldPwd, String newPwd) {
        this.old_fund_pwd = DigestUtil.md5OfString(oldPwd);
        this.fund_pwd = DigestUtil.md5OfString(newPwd);
    }
}
