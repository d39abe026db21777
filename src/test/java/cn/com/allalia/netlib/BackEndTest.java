/*
 * Base class for the library tests. The first @Before call builds one TradingBackEnd with a full
 * account, three banks, four rates and one product. It keeps the back end in a static field, so
 * later tests and subclasses share the same server and whatever state earlier tests left in it.
 * Before every test, AllaLia is initialised again with the same app id and check code. login() and
 * Answer turn the library's asynchronous callbacks into values by idling the main looper through
 * await() until the answer arrives.
 */
package cn.com.allalia.netlib;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import backend.TradingBackEnd;
import cn.com.allalia.netlib.app.AllaLia;
import cn.com.allalia.netlib.app.Env;
import cn.com.allalia.netlib.entity.client.rsp.LoginEntity;
import cn.com.allalia.netlib.exception.ServerException;
import cn.com.allalia.netlib.function.ClientRequestManager;
import cn.com.allalia.netlib.function.observer.HttpObserver;
import cn.com.allalia.netlib.function.observer.LoginObserver;
import cn.com.allalia.netlib.prefs.TradeRateUtil;
import cn.com.allalia.netlib.type.EnvType;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the stand-in back end once, and the library before each test, as an app does. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackEndTest {
    /**
     * Given both to the back end and to init, so signed requests match; RulesTest swaps the check
     * code to provoke a refusal.
     */
    static final String APP_ID = "test-app";
    static final String CHECK_CODE = "test-check-code";
    /**
     * Login accepts the mobile number, ACCT_NO or CERT_NO as the name, as RulesTest checks.
     */
    static final String MOBILE = "13900000001";
    static final String ACCT_NO = "6200000002";
    static final String CERT_NO = "110101199001011234";
    static final String LOGIN_PWD = "login-pwd";
    static final String FUND_PWD = "fund-pwd";
    static final String UID = "U2001";
    static final String TD_ACCT_NO = "1080000002";
    static final String GOLD = "Au(T+D)";
    /**
     * The product's price: orders at it match, and orders below it wait (TradeJobsTest).
     */
    static final double GOLD_PRICE = 400;

    /**
     * Static because JUnit builds a new instance for every test, while the server and its accounts
     * must outlive them.
     */
    static TradingBackEnd backEnd;
    Application app;

    @Before
    public void startLibrary() throws IOException {
        // Only the first test to run builds and starts the back end; later tests reuse it while
        // the field keeps its value.
        if (backEnd == null) {
            backEnd = new TradingBackEnd(APP_ID, CHECK_CODE);
            TradingBackEnd.Account account = backEnd.account;
            account.mobile = MOBILE;
            account.acctNo = ACCT_NO;
            account.certNo = CERT_NO;
            account.loginPwd = LOGIN_PWD;
            account.fundPwd = FUND_PWD;
            account.uid = UID;
            account.tdAcctNo = TD_ACCT_NO;
            account.branchId = "SH00002";
            account.custName = "Li Si";
            account.bankNo = "015";
            account.bankName = "Test Bank";
            account.subAcctName = "Li Si sub";
            account.subAcctNo = "9550000002";
            account.balance = 1_000_000;
            // ClientJobsTest expects reqAvailableBanks(true) to list all three banks and
            // reqAvailableBanks(false) to list only the two added with true, in this order.
            backEnd.addBank("015", "Test Bank", true);
            backEnd.addBank("016", "Second Bank", true);
            backEnd.addBank("017", "Withdrawal Bank", false);
            backEnd.addRate(GOLD, "105", "0.09");
            backEnd.addRate(GOLD, "125", "0.11");
            backEnd.addRate(GOLD, "103", "0.01");
            backEnd.addRate(GOLD, "1", "0.0008");
            backEnd.addProduct(GOLD, GOLD_PRICE, 1000);
            // The URL goes into Env.TEST_ENV, which init selects through EnvType.TEST_TYPE.
            Env.TEST_ENV.url = backEnd.start();
        }
        app = RuntimeEnvironment.getApplication();
        // Runs before every test with the same arguments, so each test starts from this app id,
        // check code and environment, even after another test has switched them.
        AllaLia.getInstance().init(app, APP_ID, CHECK_CODE, false, EnvType.TEST_TYPE);
    }

    /** Logs in through the library and waits for the rates that login fetches afterwards. */
    LoginEntity login(String name, String password) {
        Answer<LoginEntity> answer = new Answer<>();
        ClientRequestManager.getInstance().reqLogin(name, password, "", new LoginObserver<LoginEntity>() {
            @Override
            public void loadSucceeded(LoginEntity entity) {
                answer.loadSucceeded(entity);
            }

            @Override
            public void loadFailed(ServerException e) {
                answer.loadFailed(e);
            }
        });
        LoginEntity entity = answer.get();
        // Returning right after the login callback could race the rate fetch; this waits until
        // TradeRateUtil has rates, within await's 10-second limit.
        await(() -> TradeRateUtil.loadTradeRate() != null);
        return entity;
    }

    LoginEntity login() {
        return login(MOBILE, LOGIN_PWD);
    }

    /** Runs the main looper, where the library delivers its answers, until the condition holds. */
    static void await(BooleanSupplier condition) {
        // Polls every 5 ms for up to 10 seconds, idling the main looper each time so the library's
        // posted callbacks run on this thread.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Rethrown as an AssertionError because await declares no checked exception.
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more, so one that turns true on the last pass still
        // passes.
        assertTrue("no answer in time", condition.getAsBoolean());
    }

    /** Keeps which callback of HttpObserver a request reached, and with what. */
    static class Answer<T> extends HttpObserver<T> {
        T value;
        ServerException failed;
        Throwable error;
        String session;
        /**
         * Any of the four callbacks sets done, so done rather than value says an answer came; a
         * success with a null value still counts.
         */
        boolean done;

        @Override
        public void loadSucceeded(T obj) {
            value = obj;
            done = true;
        }

        @Override
        public void loadFailed(ServerException e) {
            failed = e;
            done = true;
        }

        @Override
        public void loadSessionException(String message) {
            session = message;
            done = true;
        }

        @Override
        public void loadError(Throwable e) {
            error = e;
            done = true;
        }

        Answer<T> await() {
            BackEndTest.await(() -> done);
            // Returns this so a caller can chain a field read, as in dispatch(...).await().session
            // in RulesTest.
            return this;
        }

        /** The success value; any other callback fails the test. */
        T get() {
            await();
            if (failed != null || error != null || session != null) {
                // Reports the first kind that was set, checking refusal, then error, then session.
                fail("expected success, got " + (failed != null ? failed.getCode() + " " + failed.getMessage()
                        : error != null ? error : "session: " + session));
            }
            return value;
        }

        /** The server's refusal; any other callback fails the test. */
        ServerException refusal() {
            await();
            if (failed == null) {
                // A success also fails here, with its value shown in the message.
                fail("expected loadFailed, got " + (error != null ? error : session != null ? session : value));
            }
            return failed;
        }
    }
}
