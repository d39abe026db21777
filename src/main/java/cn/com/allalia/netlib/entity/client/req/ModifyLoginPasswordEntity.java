/*
 * Request to change the login password. Both the old and the new password go through
 * DigestUtil.md5OfString and are lowercased, and encry_type "1" is sent with them.
 */
package cn.com.allalia.netlib.entity.client.req;

import cn.com.allalia.netlib.bean.BaseClientReqBean;
import cn.com.allalia.netlib.prefs.DigestUtil;

public class ModifyLoginPasswordEntity extends BaseClientReqBean {
    /**
     * 原登录密码
     */
    private String old_pwd;
    /**
     * 新密码
     */
    private String new_pwd;
    private String encry_type = "1";

    public ModifyLoginPasswordEntity(String oldPwd, String newPwd) {
        this.old_pwd = DigestUtil.md5OfString(oldPwd).toLowerCase();
        this.new_pwd = DigestUtil.md5OfString(newPwd).toLowerCase();
    }
}
