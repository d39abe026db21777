/*
 * Pairs each server environment with a numeric code and a base URL; isTestEnv treats every
 * non-production type as test.
 */
package cn.com.allalia.netlib.app;

import cn.com.allalia.netlib.type.EnvType;

public enum Env {

    TEST_ENV(0, "https://appt1.example/"),          // 测试服
    PRODUCTION_ENV(1, "https://appf.example:8443/");       // 生产环境

    public int code;
    public String url;

    Env(int code, String url) {
        this.code = code;
        this.url = url;
    }

    // 除 1（生产环境）以外的取值都视为测试环境
    public static boolean isTestEnv(int code) {
        return EnvType.PROD_TYPE != code;
    }
}
