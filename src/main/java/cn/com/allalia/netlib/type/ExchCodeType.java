/*
 * Source-only int constants, 0 to 2, that name the trading, quotation and other sections.
 */
package cn.com.allalia.netlib.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ExchCodeType {
    /**
     * 交易板块
     */
    int TYPE_TRADE = 0;
    /**
     * 行情板块
     */
    int TYPE_CLIENT = 1;
    /**
     * 其它板块
     */
    int TYPE_OTHER = 2;
}
