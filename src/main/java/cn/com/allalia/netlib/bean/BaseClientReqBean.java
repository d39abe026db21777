/*
 * Base for client requests; each new instance takes the session's current user id as uid.
 */
package cn.com.allalia.netlib.bean;

import android.support.annotation.Keep;

import cn.com.allalia.netlib.function.SessionManager;

@Keep
public class BaseClientReqBean extends BaseReqBean {
    public String uid = SessionManager.getInstance().getUid();
}
