package cn.com.allalia.netlib.network;

import cn.com.allalia.netlib.app.AllaLia;

public interface ApiUrls {

    /**
     * Evaluated once, when ApiUrls is first used, so AllaLia's environment must already be set by
     * then.
     */
    String envBaseUrl = AllaLia.getInstance().getEnv().url;

    String baseUrl = envBaseUrl;
    String operLogUrl = envBaseUrl + "UserOperLog/operlog";

}
