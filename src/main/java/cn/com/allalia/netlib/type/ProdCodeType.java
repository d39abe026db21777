/*
 * Source-only int constants, 0 to 4, that name the product categories. The value 4 is the default.
 */
package cn.com.allalia.netlib.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ProdCodeType {
    /**
     * 沪金延期
     */
    int TYPE_SHG_DELAY = 0;
    /**
     * 沪金现货
     */
    int TYPE_SHG_SPOT = 1;
    /**
     * 国际黄金
     */
    int TYPE_INTERNATIONAL_GOLD = 2;
    /**
     * 外汇
     */
    int TYPE_FOREX = 3;
    /**
     * 默认
     */
    int TYPE_DEFAULT = 4;
}
