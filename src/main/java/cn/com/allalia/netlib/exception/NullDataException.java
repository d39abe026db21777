/*
 * Exception that keeps the server's response code beside its message, for answers whose data is
 * null.
 */
package cn.com.allalia.netlib.exception;

import android.support.annotation.Keep;

/**
 * 请求成功但返回data为null；不是ServerException，观察者把它当作成功处理
 */
@Keep
public class NullDataException extends Exception {

    private String code;

    public NullDataException(String code, String msg) {
        super(msg);
        this.code = code;
    }
}
