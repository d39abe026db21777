/*
 * Process-wide singleton that holds the Application, a debug flag and an environment type, and
 * passes session work to SessionManager. Callers get the instance, call init once, then read
 * getEnv or getDebugMode. Until init runs, getApplication returns null, and getEnv returns
 * PRODUCTION_ENV because the type defaults to EnvType.PROD_TYPE.
 */
package cn.com.allalia.netlib.app;

import android.app.Application;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import cn.com.allalia.netlib.bean.GoldAccountBean;
import cn.com.allalia.netlib.function.SessionManager;
import cn.com.allalia.netlib.type.EnvType;

@Keep
public class AllaLia {

    private static AllaLia instance;
    private boolean mIsDebugMode;
    private int mEnvType = EnvType.PROD_TYPE;
    private Application mContext;

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized AllaLia getInstance() {
        if (instance == null) {
            instance = new AllaLia();
        }
        return instance;
    }

    public void init(@NonNull Application application, @NonNull String appId, @NonNull String appSecret) {
        init(application, appId, appSecret, false, EnvType.PROD_TYPE);
    }

    /**
     * SessionManager receives the application before the app id and secret, in that order.
     */
    public void init(@NonNull Application application, @NonNull String appId, @NonNull String appSecret, boolean isDebugMode, int envType) {
        mContext = application;
        mIsDebugMode = isDebugMode;
        mEnvType = envType;
        SessionManager.init(application);
        SessionManager.setAppInfo(appId, appSecret);
    }

    public Application getApplication() {
        return mContext;
    }

    public void logout() {
        SessionManager.logout();
    }

    public void syncLogin(GoldAccountBean account) {
        SessionManager.setAccount(account);
    }

    /**
     * Any stored type other than PROD_TYPE, including one set later through setEnv, resolves to
     * TEST_ENV.
     */
    public Env getEnv() {
        if (Env.isTestEnv(mEnvType)) {
            return Env.TEST_ENV;
        }
        return Env.PRODUCTION_ENV;
    }

    public void setEnv(int envType) {
        mEnvType = envType;
    }

    public void setDebugMode(boolean debugMode) {
        mIsDebugMode = debugMode;
    }

    public boolean getDebugMode() {
        return mIsDebugMode;
    }
}
