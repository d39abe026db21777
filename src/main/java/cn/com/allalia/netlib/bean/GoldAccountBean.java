/*
 * Serializable account profile that keeps user, session, contact and bank details in public
 * fields. The td_* and dt_* groups each hold an account_no, acct_no, bank_no and bank_name. Only
 * the td group is converted to and from LoginEntity's TdBean, through setTd and getTd. Several
 * string fields start as empty text rather than null.
 */
package cn.com.allalia.netlib.bean;

import android.support.annotation.Keep;

import cn.com.allalia.netlib.entity.client.rsp.LoginEntity;
import cn.com.allalia.netlib.entity.client.rsp.SubAccountEntity;

import java.io.Serializable;

@Keep
public class GoldAccountBean implements Serializable {
    public String uid;//id
    public String mobile = "";// 手机号
    public String session_id;//sessionid
    public String cust_name = "";
    public String bank_no = "";//交易银行码
    public String term_type = "";//终端类型
    public String email = ""; // 电子邮箱
    public String session_valid;//session 有效天数
    public int avatar; // 头像
    public int sex; // 性别
    public String token; // Token
    public String cert_num;//证件号
    public String open_date;//开户日期
    public String sub_acct_name;//子账户名
    public String tdAccount;//交易账号
    public String risk_score; // 风险评测得分
    public String cert_status; // 证书状态

    public String zip;//邮编
    public String address;//地址

    public String nick_name; // 昵称
    public String portrait; // 头像
    public String area_code; // 区号

    public String tel; // 固定电话
    public String sette_bank_name;//清退银行名
    public String is_proxy_bank;   //是否是直销渠道



    public String td_account_no;

    public String td_acct_no;

    public String td_bank_no;

    public String td_bank_name;

    public String dt_account_no;

    public String dt_acct_no;

    public String dt_bank_no;

    public String dt_bank_name;

    public String has_bank_sub_acct;

    public String sub_acct_no;

    /**
     * Copies the four fields out of td and keeps no reference to it; a null td throws
     * NullPointerException.
     */
    public void setTd(LoginEntity.ModuleBean.TdBean td) {
        this.td_account_no = td.account_no;
        this.td_acct_no = td.acct_no;
        this.td_bank_no = td.bank_no;
        this.td_bank_name = td.bank_name;
    }

    /**
     * Builds a new TdBean from the stored td_* fields on each call, so changing the result does
     * not change this object. The argument order is acct_no, bank_no, account_no, bank_name.
     */
    public LoginEntity.ModuleBean.TdBean getTd() {
        return new LoginEntity.ModuleBean.TdBean(td_acct_no, td_bank_no, td_account_no, td_bank_name);
    }
    public String branch_id;
    public SubAccountEntity subAccountEntity;

}
