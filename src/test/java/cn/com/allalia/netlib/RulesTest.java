/*
 * Checks the rules the library applies to every request and answer, mostly without the network.
 * RequestDispatcher is fed ready-made Observables to see which observer callback each result code
 * reaches. buildHead output is parsed as JSON, and the helpers for contracts, result codes, serial
 * numbers and Base64 are called directly. Two tests still go through the back end: one for
 * signature checking and one for login by account or certificate number.
 */
package cn.com.allalia.netlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.com.allalia.netlib.app.AllaLia;
import cn.com.allalia.netlib.app.GoldContract;
import cn.com.allalia.netlib.app.Operation;
import cn.com.allalia.netlib.bean.BaseRspBean;
import cn.com.allalia.netlib.bean.GoldAccountBean;
import cn.com.allalia.netlib.bean.ResultBean;
import cn.com.allalia.netlib.codec.base.binary.BaseEncoder;
import cn.com.allalia.netlib.entity.trade.rsp.TradeDateEntity;
import cn.com.allalia.netlib.exception.ServerException;
import cn.com.allalia.netlib.function.RequestDispatcher;
import cn.com.allalia.netlib.function.SessionManager;
import cn.com.allalia.netlib.function.TradeRequestManager;
import cn.com.allalia.netlib.prefs.DigestUtil;
import cn.com.allalia.netlib.prefs.SerialUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

import java.io.IOException;

import org.junit.Test;

public class RulesTest extends BackEndTest {

    @Test
    public void resultTransformerSortsEachAnswer() {
        // An SE0002 code reaches loadSessionException with rsp_msg as the message.
        assertEquals("会话过期", dispatch(Observable.just(bean("SE0002", "会话过期"))).await().session);
        // A null code becomes loadFailed with code "-1" and the default unknown-error message,
        // which replaces rsp_msg.
        ServerException noCode = dispatch(Observable.just(bean(null, "null"))).refusal();
        assertEquals("-1", noCode.getCode());
        assertEquals("未知错误", noCode.getMessage());
        // An unrecognised code with an empty message gets the same default message.
        assertEquals("未知错误", dispatch(Observable.just(bean("HJ1111", ""))).refusal().getMessage());
        assertTrue(dispatch(Observable.just(bean("000000", "ok"))).get() instanceof BaseRspBean);
        IOException down = new IOException("down");
        // A transport error skips the result checks and reaches loadError as the same exception
        // instance.
        assertSame(down, dispatch(Observable.error(down)).await().error);
    }

    @Test
    public void headNamesTheCallerByChannelAndKeepsTheDefaultBranch() {
        GoldAccountBean account = new GoldAccountBean();
        account.uid = "U7";
        account.td_acct_no = "T7";
        AllaLia.getInstance().syncLogin(account);
        RequestDispatcher dispatcher = new RequestDispatcher();
        // The client operation LOGIN takes h_uid from the account's uid, while the trade operation
        // takes it from td_acct_no.
        JsonObject client = JsonParser.parseString(dispatcher.buildHead(Operation.LOGIN)).getAsJsonObject();
        JsonObject trade = JsonParser.parseString(dispatcher.buildHead(Operation.TODAY_FUNDS_QUERY)).getAsJsonObject();
        assertEquals("U7", client.get("h_uid").getAsString());
        assertEquals("T7", trade.get("h_uid").getAsString());
        // With no branch on the account, the trade head falls back to BJ00000 and an empty session
        // id.
        assertEquals("BJ00000", trade.get("h_branch_id").getAsString());
        assertEquals("", trade.get("h_session_id").getAsString());
        assertEquals(APP_ID, trade.get("h_appid").getAsString());
    }

    @Test
    public void requestSignedWithAnotherCheckCodeIsRefused() {
        // Only the check code changes; the back end then refuses the signature with HJ9002. The
        // next test's @Before restores the check code through init.
        SessionManager.setAppInfo(APP_ID, "another-check-code");
        Answer<TradeDateEntity> date = new Answer<>();
        TradeRequestManager.getInstance().reqTradeDate(date);
        assertEquals("HJ9002", date.refusal().getCode());
    }

    @Test
    public void loginByAccountNumberOrCertificateNumber() {
        login(ACCT_NO, LOGIN_PWD);
        assertEquals(UID, SessionManager.getInstance().getUid());
        AllaLia.getInstance().logout();
        // After logout, logging in with the certificate number reaches the same uid as the account
        // number did.
        login(CERT_NO, LOGIN_PWD);
        assertEquals(UID, SessionManager.getInstance().getUid());
    }

    @Test
    public void contractResultCodeSerialAndEncoderRules() {
        // A label the enum doesn't know falls back to DEFAULT_DATA instead of null.
        assertSame(GoldContract.DEFAULT_DATA, GoldContract.fromLabel("Cu(T+D)"));
        assertSame(GoldContract.AG_TD, GoldContract.fromLabel("Ag(T+D)"));

        ResultBean<Object> bean = new ResultBean<>();
        // isSucceeded accepts the lowercase "hj0000", "1" and "000000", and rejects "HJ0001".
        for (String code : new String[]{"hj0000", "1", "000000"}) {
            bean.rsp_code = code;
            assertTrue(code, bean.isSucceeded());
        }
        bean.rsp_code = "HJ0001";
        assertFalse(bean.isSucceeded());

        GoldAccountBean account = new GoldAccountBean();
        account.td_acct_no = TD_ACCT_NO;
        AllaLia.getInstance().syncLogin(account);
        // The pattern differs by flag: true gives "N" and 17 digits, false gives 7 to 9 digits.
        // Both run with td_acct_no set through syncLogin.
        assertTrue(SerialUtil.createSerialNo(true).matches("N\\d{17}"));
        assertTrue(SerialUtil.createSerialNo(false).matches("\\d{7,9}"));

        // An MD5 digest is 16 bytes, which is five full atoms and one byte, so the text is 24
        // characters ending in "==".
        assertEquals("kAFQmDzST7DWlj99KOF/cg==", new BaseEncoder().encodeToString(DigestUtil.md5Digest("abc".getBytes())));
    }

    /**
     * The bean carries only a code and a message, with no data, which is enough to reach each
     * branch of the dispatch.
     */
    private static ResultBean<BaseRspBean> bean(String code, String message) {
        ResultBean<BaseRspBean> bean = new ResultBean<>();
        bean.rsp_code = code;
        bean.rsp_msg = message;
        return bean;
    }

    private static Answer<BaseRspBean> dispatch(Observable<ResultBean<BaseRspBean>> answer) {
        Answer<BaseRspBean> observer = new Answer<>();
        // Returned without waiting; the caller picks await(), get() or refusal().
        new RequestDispatcher().dispatch(observer, answer);
        return observer;
    }
}
