/*
 * Builds the login request from one identifier string, a password and client details. The
 * constructor sorts the identifier into mobile, acct_no or cert_no by its length, runs the
 * password through DigestUtil.md5OfString and lowercases the result, and takes the device id from
 * DeviceUtil.
 */
package cn.com.allalia.netlib.entity.client.req;

import android.support.annotation.Keep;

import cn.com.allalia.netlib.bean.BaseReqBean;
import cn.com.allalia.netlib.prefs.DeviceUtil;
import cn.com.allalia.netlib.prefs.DigestUtil;

@Keep
public class LoginReqEntity extends BaseReqBean {
    private String busi_type;

    /**
     * 手机号
     */
    private String mobile = "";
    /**
     * 账号
     */
    private String acct_no = "";
    private String cert_no = "";
    private String cert_type;
    /**
     * 证件号
     */
    private String cert_num;
    /**
     * 密码
     */
    private String password;
    private String encry_type;

    private String location;

    private String device_id;
    private String token_key;

    private String appid;
    private String secret;

    public LoginReqEntity(String acctNo, String password, String location, String appid, String secret) {

        // 按输入长度区分手机号（11位）、账号（10位）和其他编号
        if (acctNo.length() == 11) {
            mobile = acctNo;
        } else if (acctNo.length() == 10) {
            acct_no = acctNo;
            busi_type = "1";
        } else {
            cert_no = acctNo;
        }
        this.password = DigestUtil.md5OfString(password).toLowerCase();
        encry_type = "1";
        this.location = location;
        device_id = DeviceUtil.getDeviceId();
        this.appid = appid;
        this.secret = secret;
    }

}
