/*
 * Keeps the logged-in account and the application credentials for the network layer in a
 * process-wide singleton. init must be called with the Application before getInstance returns a
 * non-null object; the app id and check code live in static fields set by setAppInfo, independent
 * of init. The account is cached in memory and mirrored to ObjectPrefs storage: reads load it
 * lazily, saves write to both places, and logout clears both and can wait for the stored copy to
 * disappear before running a callback. RequestDispatcher reads the account, app id and check code
 * from here for each request header and signature.
 */
package cn.com.allalia.netlib.function;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import cn.com.allalia.netlib.bean.GoldAccountBean;
import cn.com.allalia.netlib.prefs.ObjectPrefs;

/**
 * 会话管理服务
 */
public class SessionManager {
    /**会话管理实例*/
    @SuppressLint("StaticFieldLeak")
    private static SessionManager instance;

    /**应用标识号*/
    private static String appId;

    /**应用校验码*/
    private static String checkCode;

    /**Application*/
    private Application application;

    /**当前账户对象*/
    private GoldAccountBean account;

    /**私有的构造方法*/
    private SessionManager(Application application) {
        this.application = application;
    }

    /**
     * 会话管理初始化
     */
    public static void init(Application application) {
        // Each call replaces the singleton and drops any cached account; the next getAccount
        // reloads it from ObjectPrefs.
        instance = new SessionManager(application);
    }

    /**
     * 获取会话管理实例
     */
    public static SessionManager getInstance() {
        return instance;
    }

    /**
     * 设置应用信息
     *
     * @param appId  应用标识号
     * @param checkCode 应用校验密钥
     */
    public static void setAppInfo(String appId, String checkCode) {
        SessionManager.appId = appId;
        SessionManager.checkCode = checkCode;
    }

    public String getAppId() {
        return appId;
    }

    public String getCheckCode() {
        return checkCode;
    }

    /**
     * 获取账户实例
     * 如果内存中没有，则先从本地读取，如果都没有，则重新new一个；最后存入内存中，以便下次快速获取
     */
    public GoldAccountBean getAccount() {
        // Works on the singleton's fields rather than on this, and goes to storage only when
        // memory holds no account.
        if (instance.account == null) {
            instance.account = ObjectPrefs.reloadObject(instance.application, GoldAccountBean.class);
        }

        // When storage has nothing either, a blank account is cached and returned until
        // saveAccount or updateAccount replaces it; it is not written to storage.
        if (instance.account == null) {
            instance.account = new GoldAccountBean();
        }

        return instance.account;
    }

    /**
     * 设置账户信息（设置Account对象）
     * 1）设置内存中的Account实例对象；2）以Object形式存入本地化存储对象
     */
    public static void saveAccount(GoldAccountBean account) {
        // Memory is set first, then the object is written to storage; passing null empties memory,
        // so the next getAccount reloads from storage or creates a blank account.
        instance.account = account;
        ObjectPrefs.saveObject(instance.application, account);
    }

    /**
     * 更新账户信息
     */
    public static void updateAccount(GoldAccountBean account) {
        // Same two steps as saveAccount.
        instance.account = account;
        ObjectPrefs.saveObject(instance.application, account);
    }

    /**
     * 清空账户信息
     * 一方面清空内存中的Account 实例对象；另一方面清空本地化存储对象的数据
     */
    private static void removeAccount() {
        // Clearing memory alone would let getAccount reload the old stored account, so the stored
        // copy is cleared as well.
        instance.account = null;
        ObjectPrefs.clearPreferences(instance.application, GoldAccountBean.class);
    }

    /**
     * 设置账户信息（设置Account对象）
     *
     * @param newAccount 更新之后的账户信息
     */
    public static void setAccount(GoldAccountBean newAccount) {
        saveAccount(newAccount);
    }

    /**
     * 退出登录
     * 清除本地账户信息，清除内存中的账户信息
     */
    public static void logout() {
        logoutWhenCleared(null);
    }

    public static void logoutWhenCleared(final Runnable onCleared) {
        removeAccount();
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread; the checks and onCleared run on that thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The stored account counts as cleared when loadObject returns nothing or an
                // account whose uid is empty.
                GoldAccountBean accountBean = ObjectPrefs.loadObject(instance.application, GoldAccountBean.class);
                if (accountBean == null || TextUtils.isEmpty(accountBean.uid)) {
                    // cleared already
                    if (onCleared != null) {
                        onCleared.run();
                    }
                } else {
                    // Not cleared yet: posts this same Runnable again, so the check repeats every
                    // 200 ms, with no retry limit, until the stored uid is gone.
                    new Handler().postDelayed(this, 200);
                }
            }
        }, 200);
    }

    public String getUid() {
        // Goes through getAccount, so it may load from storage; a null uid is returned as an empty
        // string.
        String uid = getAccount().uid;
        return uid == null ? "" : uid;
    }

    public String getTdAcctNo() {
        String tdAcctNo = getAccount().td_acct_no;
        return tdAcctNo == null ? "" : tdAcctNo;
    }
}
