/*
 * Source-only int constants that mark which of two environments is meant.
 */
package cn.com.allalia.netlib.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EnvType {
    /**
     * 灰阶测试
     */
    int TEST_TYPE = 0;
    /**
     * 生产环境
     */
    int PROD_TYPE = 1;
}
