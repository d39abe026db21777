/*
 * Builds one shared Retrofit instance on an OkHttp client, on first use, and hands out service
 * proxies from it. Building it reads AllaLia's debug mode and the base URL from ApiUrls, so both
 * must be ready before the first createService call.
 */
package cn.com.allalia.netlib.network;

import cn.com.allalia.netlib.app.AllaLia;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private Retrofit retrofit;

    /**
     * Holder idiom: the JVM runs the private constructor once, thread-safely, on first access to
     * INSTANCE.
     */
    private static class InstanceHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    public static <T> T createService(Class<T> service) {
        return InstanceHolder.INSTANCE.retrofit.create(service);
    }

    private ApiClient() {
        retrofit = buildRetrofit(buildOkHttpClient());
    }

    private OkHttpClient buildOkHttpClient() {
        // Bodies are logged only in debug mode. The mode is read once, when the client is built,
        // so changing it later does not affect this client.
        HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor()
                        .setLevel(AllaLia.getInstance().getDebugMode() ?
                                HttpLoggingInterceptor.Level.BODY :
                                HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Read, write and connect each time out after 60 seconds.
        builder.addInterceptor(loggingInterceptor)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS);
        return builder.build();
    }

    private Retrofit buildRetrofit(OkHttpClient httpClient) {
        // Gson converts bodies, and the RxJava2 adapter lets service methods return Rx types.
        return new Retrofit.Builder()
                .baseUrl(ApiUrls.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build();
    }

}
