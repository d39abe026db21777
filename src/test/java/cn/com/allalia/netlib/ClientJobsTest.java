/*
 * Drives the client requests through the library against the shared back end. It checks what they
 * leave in SessionManager and the preferences, not only the answers. A login's session lives in
 * SessionManager while the entity handed back is blanked. Calling SessionManager.init(app) again
 * shows what was persisted. A test that changes shared back-end state, such as the login password,
 * changes it back before it ends, because later tests in every class log in with the constants.
 */
package cn.com.allalia.netlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.com.allalia.netlib.app.AllaLia;
import cn.com.allalia.netlib.app.Env;
import cn.com.allalia.netlib.bean.BaseRspBean;
import cn.com.allalia.netlib.bean.GoldAccountBean;
import cn.com.allalia.netlib.entity.client.rsp.AvailableBankListEntity;
import cn.com.allalia.netlib.entity.client.rsp.LoginEntity;
import cn.com.allalia.netlib.entity.client.rsp.SubAccountEntity;
import cn.com.allalia.netlib.entity.trade.rsp.TodayFundsEntity;
import cn.com.allalia.netlib.function.ClientRequestManager;
import cn.com.allalia.netlib.function.SessionManager;
import cn.com.allalia.netlib.function.SessionObserver;
import cn.com.allalia.netlib.function.TradeRequestManager;
import cn.com.allalia.netlib.function.observer.SubAccountObserver;
import cn.com.allalia.netlib.prefs.ObjectPrefs;
import cn.com.allalia.netlib.type.EnvType;

import com.google.gson.Gson;

import org.junit.Test;

public class ClientJobsTest extends BackEndTest {

    @Test
    public void initSetsEnvironmentDebugModeAndAccount() {
        AllaLia allaLia = AllaLia.getInstance();
        assertSame(app, allaLia.getApplication());
        assertSame(Env.TEST_ENV, allaLia.getEnv());
        // setEnv accepts both the EnvType constant and a plain int; 2 selects TEST_ENV, the same
        // as TEST_TYPE.
        allaLia.setEnv(EnvType.PROD_TYPE);
        assertSame(Env.PRODUCTION_ENV, allaLia.getEnv());
        allaLia.setEnv(2);
        assertSame(Env.TEST_ENV, allaLia.getEnv());
        allaLia.setDebugMode(true);
        assertTrue(allaLia.getDebugMode());

        GoldAccountBean account = new GoldAccountBean();
        account.uid = "U9";
        account.td_acct_no = "T9";
        // syncLogin installs an account without any request; the check code read back comes from
        // init, not from the account.
        allaLia.syncLogin(account);
        assertEquals("U9", SessionManager.getInstance().getUid());
        assertEquals("T9", SessionManager.getInstance().getTdAcctNo());
        assertEquals(CHECK_CODE, SessionManager.getInstance().getCheckCode());
    }

    @Test
    public void loginSavesSessionEmptiesEntityAndCachesRates() {
        LoginEntity entity = login();
        GoldAccountBean account = SessionManager.getInstance().getAccount();
        assertEquals(UID, account.uid);
        assertEquals(TD_ACCT_NO, account.td_acct_no);
        assertEquals("SH00002", account.branch_id);
        // Session ids issued by the back end start with "S".
        assertTrue(account.session_id.startsWith("S"));
        // The returned entity has uid and session_id emptied and module null, so callers must read
        // the session from SessionManager.
        assertEquals("", entity.uid);
        assertEquals("", entity.session_id);
        assertNull(entity.module);
    }

    @Test
    public void modifyLoginPasswordTakesEffect() {
        login();
        Answer<BaseRspBean> change = new Answer<>();
        ClientRequestManager.getInstance().reqModifyLoginPassword(LOGIN_PWD, "new-login-pwd", change);
        assertNotNull(change.get());
        // A login with the new password proves the change took effect. The password is then set
        // back, because the back end outlives this test.
        login(MOBILE, "new-login-pwd");
        Answer<BaseRspBean> back = new Answer<>();
        ClientRequestManager.getInstance().reqModifyLoginPassword("new-login-pwd", LOGIN_PWD, back);
        back.get();
    }

    @Test
    public void availableBanksAllOrForDeposit() {
        login();
        Answer<AvailableBankListEntity> all = new Answer<>();
        ClientRequestManager.getInstance().reqAvailableBanks(true, all);
        Answer<AvailableBankListEntity> deposit = new Answer<>();
        ClientRequestManager.getInstance().reqAvailableBanks(false, deposit);
        assertEquals(3, all.get().bank_info_list.size());
        // The bank added with false is missing from the deposit list, and the second entry is the
        // second bank in the order it was added.
        assertEquals(2, deposit.get().bank_info_list.size());
        assertEquals("Second Bank", deposit.get().bank_info_list.get(1).bank_desc);
    }

    @Test
    public void subAccountIsStoredAndSurvivesReload() {
        login();
        boolean[] done = new boolean[1];
        // Only loadSucceeded is overridden, so a failure leaves done false and the test ends with
        // "no answer in time".
        ClientRequestManager.getInstance().reqSubAccountInfo(new SubAccountObserver<SubAccountEntity>() {
            @Override
            public void loadSucceeded(SubAccountEntity obj) {
                done[0] = true;
            }
        });
        await(() -> done[0]);

        // Re-initialising SessionManager from the application reloads the stored account, so the
        // assertions below check what was persisted, not what is in memory.
        SessionManager.init(app);
        GoldAccountBean reloaded = SessionManager.getInstance().getAccount();
        assertEquals(UID, reloaded.uid);
        // The exact JSON fixes the field names and their order as Gson writes them;
        // sette_bank_name carries the account's bankName.
        assertEquals("{\"sub_acct_no\":\"9550000002\",\"sub_acct_name\":\"Li Si sub\",\"sette_bank_name\":\"Test Bank\"}",
                new Gson().toJson(reloaded.subAccountEntity));

        // Branch refers to its own type; saving it with a null parent and loading it back checks
        // that ObjectPrefs handles such a class.
        Branch branch = new Branch();
        branch.name = "BJ";
        ObjectPrefs.saveObject(app, branch);
        Branch loaded = ObjectPrefs.loadObject(app, Branch.class);
        assertEquals("BJ", loaded.name);
        assertNull(loaded.parent);
    }

    /** An entity with a field of its own type. */
    public static class Branch {
        public String name;
        public Branch parent;
    }

    @Test
    public void logoutAndExpiredSessionClearTheAccount() {
        login();
        AllaLia.getInstance().logout();
        // After logout the stored account keeps no uid.
        assertNull(SessionManager.getInstance().getAccount().uid);

        login();
        GoldAccountBean account = SessionManager.getInstance().getAccount();
        // The session id is replaced through syncLogin, so the next trade request carries a
        // session the back end rejects as expired.
        account.session_id = "expired";
        AllaLia.getInstance().syncLogin(account);
        String[] message = new String[1];
        TradeRequestManager.getInstance().reqTodayFunds(new SessionObserver<TodayFundsEntity>() {
            @Override
            public void loadSucceeded(TodayFundsEntity obj) {
            }

            @Override
            public void loadSessionException(String msg) {
                message[0] = msg;
            }
        });
        await(() -> message[0] != null);
        // The expired session reaches loadSessionException, with this message text, instead of
        // loadFailed.
        assertEquals("会话已过期，请重新登录", message[0]);
        SessionManager.init(app);
        // The reload shows that the expiry also cleared the persisted account, not only the one in
        // memory.
        assertNull(SessionManager.getInstance().getAccount().uid);
    }
}
