/*
 * Login response carrying session and customer fields, plus an optional module that holds td and
 * dt account beans with the same four account fields. syncData copies the top-level fields into a
 * new GoldAccountBean and passes td on when it is present. setEmpty blanks the session-related
 * fields and drops module. The class, its nested beans and the four-field constructors are marked
 * @Keep so Android code shrinking leaves them in place.
 */
package cn.com.allalia.netlib.entity.client.rsp;

import android.support.annotation.Keep;

import cn.com.allalia.netlib.bean.BaseRspBean;
import cn.com.allalia.netlib.bean.GoldAccountBean;

import java.io.Serializable;

@Keep
public class LoginEntity extends BaseRspBean {

    public String uid;
    public String session_id;
    public String branch_id;
    public String mobile;
    public String cust_name;
    public String cert_status;
    public String is_proxy_bank;
    public String term_type;
    public String session_valid;
    public String has_bank_sub_acct;
    public String bank_no;
    public ModuleBean module;

    @Keep
    public static class ModuleBean implements Serializable {

        public TdBean td;
        public DtBean dt;

        @Keep
        public static class TdBean implements Serializable {
            public String acct_no;
            public String bank_no;
            public String account_no;
            public String bank_name;

            public TdBean() {
            }

            @Keep
            public TdBean(String acct_no, String bank_no, String account_no, String bank_name) {
                this.acct_no = acct_no;
                this.bank_no = bank_no;
                this.account_no = account_no;
                this.bank_name = bank_name;
            }
        }

        @Keep
        public static class DtBean implements Serializable {
            public String acct_no;
            public String bank_no;
            public String account_no;
            public String bank_name;

            public DtBean() {
            }

            @Keep
            public DtBean(String acct_no, String bank_no, String account_no, String bank_name) {
                this.acct_no = acct_no;
                this.bank_no = bank_no;
                this.account_no = account_no;
                this.bank_name = bank_name;
            }
        }
    }

    /**
     * Builds a fresh GoldAccountBean on each call, copying every top-level field except
     * cert_status; module.dt is never passed on, and td is passed only when both module and td are
     * non-null.
     */
    public GoldAccountBean syncData() {
        GoldAccountBean goldAccountBean = new GoldAccountBean();

        goldAccountBean.uid = uid;
        goldAccountBean.session_id = session_id;
        goldAccountBean.branch_id = branch_id;
        goldAccountBean.mobile = mobile;
        goldAccountBean.cust_name = cust_name;
        goldAccountBean.is_proxy_bank = is_proxy_bank;
        goldAccountBean.session_valid = session_valid;
        goldAccountBean.bank_no = bank_no;
        goldAccountBean.term_type = term_type;
        goldAccountBean.has_bank_sub_acct = has_bank_sub_acct;

        if (module != null && module.td != null) {
            goldAccountBean.setTd(module.td);
            // This runs after goldAccountBean.bank_no was copied, so it changes this entity's
            // bank_no to the td value while the returned bean keeps the earlier top-level value; a
            // second call to syncData would then copy the td value.
            bank_no = module.td.bank_no;
        }

        return goldAccountBean;
    }

    /**
     * Sets uid, is_proxy_bank, session_id, branch_id, cert_status and term_type to empty strings
     * rather than null, and sets module to null; mobile, cust_name, session_valid,
     * has_bank_sub_acct and bank_no keep their values.
     */
    public void setEmpty() {
        uid = "";
        is_proxy_bank = "";
        session_id = "";
        module = null;
        branch_id = "";
        cert_status = "";
        term_type = "";
    }
}
