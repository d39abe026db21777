package cn.com.allalia.netlib.network;

import cn.com.allalia.netlib.app.AllaLia;
import cn.com.allalia.netlib.http.adapter.CallAdapterFactories;
import cn.com.allalia.netlib.http.converter.JsonConverters;
import cn.com.allalia.netlib.http.interceptor.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class ApiClient {
    private Retrofit retrofit;

    /**
     * Holder idiom: the instance is built on the first createService call, and the JVM's class
     * initialization makes that thread-safe.
     */
    private static class InstanceHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    /**
     * Creates a new service proxy on each call. All proxies share one Retrofit and one
     * OkHttpClient.
     */
    public static <T> T createService(Class<T> service) {
        return InstanceHolder.INSTANCE.retrofit.create(service);
    }

    private ApiClient() {
        retrofit = buildRetrofit(buildOkHttpClient());
    }

    private OkHttpClient buildOkHttpClient() {
        // Bodies are logged only in debug mode. The mode is read once, when the singleton is
        // built.
        LoggingInterceptor mLoggingInterceptor =
                new LoggingInterceptor()
                        .setLevel(AllaLia.getInstance().getDebugMode() ?
                                LoggingInterceptor.LogLevel.BODY :
                                LoggingInterceptor.LogLevel.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The read, write and connect timeouts are all 60 seconds.
        builder.addInterceptor(mLoggingInterceptor)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS);
        return builder.build();
    }

    private Retrofit buildRetrofit(OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .baseUrl(ApiUrls.baseUrl)
                .addConverterFactory(JsonConverters.create())
                .addCallAdapterFactory(CallAdapterFactories.create())
                .client(httpClient)
                .build();
    }

}
