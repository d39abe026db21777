/*
 * A server-side error code and an optional response object ride on an IOException subtype, so the
 * error can travel through any path that declares IOException.
 */
package cn.com.allalia.netlib.exception;

import android.support.annotation.Keep;

import java.io.IOException;

@Keep
public class ServerException extends IOException {//继承java提供的IOException类

    /**
     * Stays null when the no-argument constructor is used.
     */
    private String code;
    /**
     * Set only by the three-argument constructor.
     */
    private Object resultEntity = null;

    public ServerException() {
        super();
    }

    /**
     * The superclass is constructed with no argument here, so getMessage has no text and only the
     * code is carried.
     */
    public ServerException(String code) {
        this.code = code;
    }

    public ServerException(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public ServerException(String code, String msg, Object resultEntity) {
        super(msg);
        this.code = code;
        this.resultEntity = resultEntity;
    }

    public String getCode() {
        return code;
    }

    public Object getResultEntity() {
        return resultEntity;
    }
}
