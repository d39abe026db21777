/*
 * Source-only int constants, 0 to 3, that tell the opening and closing order kinds apart.
 */
package cn.com.allalia.netlib.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 交易开仓平仓类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OrderType {
    int TYPE_OPEN_MORE = 0;
    int TYPE_OPEN_EMPTY = 1;
    int TYPE_CLOSE_MORE = 2;
    int TYPE_CLOSE_EMPTY = 3;
}
