package cn.com.allalia.netlib.exception;

import android.support.annotation.Keep;

/**
 * 会话异常（会话过期），由 ResultTransformer 在 SE0001 到 SE0003 时抛出
 */
@Keep
public class SessionException extends ServerException {

    public SessionException(String code, String msg) {
        super(code, msg);
    }
}
