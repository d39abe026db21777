/*
 * Header fields for requests; branch id starts as "BJ00000" and every other field as empty text.
 */
package cn.com.allalia.netlib.bean;

import android.support.annotation.Keep;

/**
 * 所有header均用它
 */
@Keep
public class HeadBean {
    public String h_branch_id = "BJ00000";
    public String h_term_type = "";
    public String h_session_id = "";
    public String h_uid = "";
    public String h_appid = "";
}
