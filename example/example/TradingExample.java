/*
 * Runs the README flow as a JUnit test under Robolectric. It fills TradingBackEnd with one
 * account, two rates and one product, writes the URL that start() returns into Env.TEST_ENV, and
 * initialises AllaLia for EnvType.TEST_TYPE with the same app id and check code the back end was
 * built with. Each request then hands its result to an Answer, whose await() idles the main looper
 * because the library delivers its callbacks there. Each step waits for the one before it, so the
 * session from login is in place before the trade requests go out.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.TradingBackEnd;
import cn.com.allalia.netlib.app.AllaLia;
import cn.com.allalia.netlib.app.Env;
import cn.com.allalia.netlib.entity.client.rsp.LoginEntity;
import cn.com.allalia.netlib.entity.trade.rsp.DeclarationEntity;
import cn.com.allalia.netlib.entity.trade.rsp.FundsTransferEntity;
import cn.com.allalia.netlib.entity.trade.rsp.QueryDeferPositionListEntity;
import cn.com.allalia.netlib.exception.ServerException;
import cn.com.allalia.netlib.function.ClientRequestManager;
import cn.com.allalia.netlib.function.SessionManager;
import cn.com.allalia.netlib.function.TradeRequestManager;
import cn.com.allalia.netlib.function.observer.HttpObserver;
import cn.com.allalia.netlib.function.observer.LoginObserver;
import cn.com.allalia.netlib.type.EnvType;
import cn.com.allalia.netlib.type.OrderType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README example: an app's part. It starts the stand-in back end with the data below, points
 * the library at it, logs in, transfers funds in, places an order and lists the positions,
 * printing each result. Robolectric is the Android host.
 */
@RunWith(RobolectricTestRunner.class)
public class TradingExample {

    @Test
    public void run() throws Exception {
        // The app id and check code must match those passed to init below; RulesTest shows that a
        // request signed with another check code is refused with HJ9002.
        TradingBackEnd backEnd = new TradingBackEnd("demo-app", "demo-check-code");
        // The login below uses this mobile number and loginPwd, and the transfer uses fundPwd.
        backEnd.account.mobile = "13800138000";
        backEnd.account.acctNo = "6200000001";
        backEnd.account.loginPwd = "login-pass";
        backEnd.account.fundPwd = "fund-pass";
        backEnd.account.uid = "U1001";
        backEnd.account.tdAcctNo = "1080000001";
        backEnd.account.branchId = "SH00001";
        backEnd.account.custName = "Zhang San";
        backEnd.account.bankNo = "015";
        backEnd.account.bankName = "Demo Bank";
        backEnd.addRate("Au(T+D)", "105", "0.09");
        backEnd.addRate("Au(T+D)", "103", "0.01");
        // GOLD_PRICE in the tests is given in this same position; there, an open-long order at
        // that price matches and one below it waits.
        backEnd.addProduct("Au(T+D)", 400, 1000);
        // init below selects Env.TEST_ENV through EnvType.TEST_TYPE, so this URL is where the
        // library's requests go.
        Env.TEST_ENV.url = backEnd.start();

        AllaLia.getInstance().init(RuntimeEnvironment.getApplication(), "demo-app", "demo-check-code",
                false, EnvType.TEST_TYPE);

        Answer<LoginEntity> login = new Answer<>();
        // reqLogin takes a LoginObserver rather than an HttpObserver, so an anonymous one forwards
        // both callbacks to the Answer.
        ClientRequestManager.getInstance().reqLogin("13800138000", "login-pass", "", new LoginObserver<LoginEntity>() {
            @Override
            public void loadSucceeded(LoginEntity entity) {
                login.loadSucceeded(entity);
            }

            @Override
            public void loadFailed(ServerException e) {
                login.loadFailed(e);
            }
        });
        // Blocks until login answers, so SessionManager holds the new uid before it is printed and
        // before any trade request is sent.
        login.await();
        System.out.println("logged in, uid " + SessionManager.getInstance().getUid());

        Answer<FundsTransferEntity> transfer = new Answer<>();
        // The amount travels as text, and the password must equal the account's fundPwd.
        TradeRequestManager.getInstance().reqFundsTransferIn("fund-pass", "100000", transfer);
        System.out.println("transferred in, serial no " + transfer.await().serial_no);

        Answer<DeclarationEntity> order = new Answer<>();
        // Price and hands are also strings; the returned local_order_no is what the order queries
        // match on.
        TradeRequestManager.getInstance().reqDeclarationOrder(OrderType.TYPE_OPEN_MORE, "Au(T+D)", "401", "1", order);
        System.out.println("order placed, local order no " + order.await().local_order_no);

        Answer<QueryDeferPositionListEntity> positions = new Answer<>();
        TradeRequestManager.getInstance().reqQueryDeferPosition(positions);
        for (QueryDeferPositionListEntity.QueryDeferPositionEntity row : positions.await().query_value) {
            System.out.println("position " + row.prod_code + ": long " + row.long_amt + " at "
                    + row.long_posi_price + ", short " + row.short_amt);
        }
        // Reached only if every await succeeded, because a failed await throws out of run().
        backEnd.stop();
    }

    /** Keeps what a request hands back; await() runs the main looper until it comes. */
    static class Answer<T> extends HttpObserver<T> {
        private T value;
        private Throwable failure;
        /**
         * await() polls only done; value or failure records which callback set it.
         */
        private boolean done;

        @Override
        public void loadSucceeded(T obj) {
            value = obj;
            done = true;
        }

        @Override
        public void loadFailed(ServerException e) {
            // A server refusal is routed into loadError, so refusals and transport errors both end
            // up in failure.
            loadError(e);
        }

        @Override
        public void loadError(Throwable e) {
            failure = e;
            done = true;
        }

        T await() throws InterruptedException {
            // Gives the request at most 10 seconds. Each pass idles the main looper so callbacks
            // posted there run on this thread, then sleeps 5 ms.
            long end = System.currentTimeMillis() + 10_000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            // A timeout throws "no answer" with a null cause; a failure throws with its own
            // message and the exception as the cause.
            if (!done || failure != null) {
                throw new AssertionError(done ? failure.getMessage() : "no answer", failure);
            }
            return value;
        }
    }
}
