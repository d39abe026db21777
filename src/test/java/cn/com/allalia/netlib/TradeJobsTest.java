/*
 * Runs the trade requests against the back end that every test class shares, after a login before
 * each test. Balances, orders and positions therefore accumulate, so each test measures change
 * against what it reads first or searches lists for its own order number. The private helpers wrap
 * each request in an Answer and wait for it. order() always trades GOLD and returns the local
 * order number that the flow queries are then searched for. The test that changes the fund
 * password sets it back.
 */
package cn.com.allalia.netlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.com.allalia.netlib.bean.BaseRspBean;
import cn.com.allalia.netlib.bean.CalcTradeRateBean;
import cn.com.allalia.netlib.entity.trade.rsp.CheckDayListEntity;
import cn.com.allalia.netlib.entity.trade.rsp.DeclarationEntity;
import cn.com.allalia.netlib.entity.trade.rsp.FundsTransferEntity;
import cn.com.allalia.netlib.entity.trade.rsp.FundsTransferFlowListEntity;
import cn.com.allalia.netlib.entity.trade.rsp.QueryDeferPositionListEntity;
import cn.com.allalia.netlib.entity.trade.rsp.QueryDelegationFlowListEntity;
import cn.com.allalia.netlib.entity.trade.rsp.QueryDelegationFlowTodayListEntity;
import cn.com.allalia.netlib.entity.trade.rsp.QueryHistoryFundListEntity;
import cn.com.allalia.netlib.entity.trade.rsp.QueryMatchFlowListEntity;
import cn.com.allalia.netlib.entity.trade.rsp.RiskEntity;
import cn.com.allalia.netlib.entity.trade.rsp.TodayFundsEntity;
import cn.com.allalia.netlib.entity.trade.rsp.TradeDateEntity;
import cn.com.allalia.netlib.exception.ServerException;
import cn.com.allalia.netlib.function.TradeRequestManager;
import cn.com.allalia.netlib.function.observer.CalcRateObserver;
import cn.com.allalia.netlib.prefs.ConfigPrefs;
import cn.com.allalia.netlib.prefs.TradeRateUtil;
import cn.com.allalia.netlib.type.OrderType;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

public class TradeJobsTest extends BackEndTest {

    @Before
    public void logIn() {
        // login() also waits for the rates, which calcTradeRate tests rely on.
        login();
    }

    @Test
    public void transferInAndOutMoveTheBalance() {
        // The balance is read fresh because earlier tests move it; 500 in and 200 out should leave
        // before + 300.
        double before = num(funds().curr_bal);
        assertNotNull(transferIn(FUND_PWD, "500").get().serial_no);
        Answer<FundsTransferEntity> out = new Answer<>();
        trade().reqFundsTransferOut(FUND_PWD, "200", out);
        out.get();
        assertEquals(before + 300, num(funds().curr_bal), 0.001);
        // A wrong fund password is refused with HJ1002; transferIn returns the answer unchecked so
        // refusal() can be used.
        assertEquals("HJ1002", transferIn("wrong-pwd", "500").refusal().getCode());
    }

    @Test
    public void transferFlowListsTheTransfer() {
        String serial = transferIn(FUND_PWD, "100").get().serial_no;
        Answer<FundsTransferFlowListEntity> flows = new Answer<>();
        trade().reqFundsTransferFlow(1, "20", TD_ACCT_NO, "7", "", "", "1", flows);
        // The transfer-in shows up with access_way "0" and the amount formatted to two decimals,
        // so "100" becomes "100.00".
        assertTrue(flows.get().query_value.stream().anyMatch(flow -> serial.equals(flow.serial_no)
                && "0".equals(flow.access_way) && "100.00".equals(flow.exch_bal)));
    }

    @Test
    public void todayFundsHoldTheMarginAside() {
        TodayFundsEntity funds = funds();
        // Available funds equal the balance minus the position margin, within 0.001.
        assertEquals(num(funds.curr_bal) - num(funds.posi_margin), num(funds.curr_can_use), 0.001);
    }

    @Test
    public void orderAtMarketMatchesAndBelowItWaits() {
        // At GOLD_PRICE the order matches and reaches entr_stat "3"; 10 below, it stays at "1".
        // Each order gets its own local number.
        String matched = order(OrderType.TYPE_OPEN_MORE, GOLD_PRICE, 1);
        String pending = order(OrderType.TYPE_OPEN_MORE, GOLD_PRICE - 10, 1);
        assertNotEquals(matched, pending);
        assertEquals("3", todayOrder(matched).entr_stat);
        assertEquals("1", todayOrder(pending).entr_stat);
    }

    @Test
    public void cancelPendingOrderOnce() {
        // An open-short order 10 above GOLD_PRICE stays pending, so it can be cancelled. Its
        // status becomes "4", and a second cancel is refused with HJ2004.
        String pending = order(OrderType.TYPE_OPEN_EMPTY, GOLD_PRICE + 10, 1);
        Answer<BaseRspBean> cancel = new Answer<>();
        trade().reqCancelOrder(pending, cancel);
        cancel.get();
        assertEquals("4", todayOrder(pending).entr_stat);
        Answer<BaseRspBean> again = new Answer<>();
        trade().reqCancelOrder(pending, again);
        assertEquals("HJ2004", again.refusal().getCode());
    }

    @Test
    public void positionsFollowEachOrderType() {
        // This first order makes sure a GOLD position row exists, because goldPosition() fails on
        // findFirst().get() without one.
        order(OrderType.TYPE_OPEN_MORE, GOLD_PRICE, 1);
        QueryDeferPositionListEntity.QueryDeferPositionEntity before = goldPosition();
        order(OrderType.TYPE_OPEN_MORE, GOLD_PRICE + 1, 2);
        order(OrderType.TYPE_CLOSE_MORE, GOLD_PRICE - 1, 1);
        order(OrderType.TYPE_OPEN_EMPTY, GOLD_PRICE - 1, 3);
        order(OrderType.TYPE_CLOSE_EMPTY, GOLD_PRICE + 1, 1);
        QueryDeferPositionListEntity.QueryDeferPositionEntity after = goldPosition();
        // Long: +2 opened and 1 closed gives +1. Short: +3 opened and 1 closed gives +2, and that
        // close also adds 1 to day_cov_short.
        assertEquals(num(before.long_amt) + 1, num(after.long_amt), 0);
        assertEquals(num(before.short_amt) + 2, num(after.short_amt), 0);
        assertEquals(num(before.day_cov_short) + 1, num(after.day_cov_short), 0);
    }

    @Test
    public void orderFlowsHistoryAndToday() {
        // Priced 20 below GOLD_PRICE so the order stays unmatched, with all 3 hands remaining in
        // both lists.
        String no = order(OrderType.TYPE_OPEN_MORE, GOLD_PRICE - 20, 3);
        Answer<QueryDelegationFlowListEntity> history = new Answer<>();
        trade().reqQueryDelegationFlow(1, "1", "20", "7", "", "", history);
        QueryDelegationFlowListEntity.QueryDelegationFlowEntity row = history.get().query_value.stream()
                .filter(flow -> no.equals(flow.order_no)).findFirst().get();
        assertEquals("1", row.exch_type);
        assertEquals("0", row.cancel_flag);
        assertEquals("3", row.remain_amount);
        QueryDelegationFlowTodayListEntity.QueryDelegationFlowTodayEntity today = todayOrder(no);
        // Today's list marks the same open-long order as "B", whereas the history list uses "1".
        assertEquals("B", today.exch_type);
        assertEquals("3", today.unmatch_amt);
    }

    @Test
    public void matchFlowsHistoryAndToday() {
        String no = order(OrderType.TYPE_OPEN_MORE, GOLD_PRICE, 1);
        Answer<QueryMatchFlowListEntity> history = new Answer<>();
        trade().reqQueryMatchFlow(1, "1", "20", "7", "", "", history);
        Answer<QueryMatchFlowListEntity> today = new Answer<>();
        trade().reqQueryMatchTodayFlow("1", "20", today);
        for (Answer<QueryMatchFlowListEntity> flows : java.util.List.of(history, today)) {
            // Both the history and today's match list must carry the fill at 400.00, with a fare
            // of 320.00, for the one hand.
            assertTrue(flows.get().query_value.stream().anyMatch(match -> no.equals(match.local_order_no)
                    && "400.00".equals(match.match_price) && "320.00".equals(match.exch_fare)));
        }
    }

    @Test
    public void riskDegree() {
        Answer<RiskEntity> risk = new Answer<>();
        trade().reqQueryRisk(risk);
        // The back end reports a non-negative risk degree and debt_call "0" for this account.
        assertTrue(num(risk.get().risk_degree2) >= 0);
        assertEquals("0", risk.get().debt_call);
    }

    @Test
    public void fundHistoryHasTodaysRow() {
        Answer<QueryHistoryFundListEntity> history = new Answer<>();
        trade().reqQueryHistoryFund(1, "1", "20", "7", "", "", history);
        // The newest fund-history row is dated today in yyyyMMdd form.
        assertEquals(today(), history.get().query_value.get(0).exch_date);
    }

    @Test
    public void settlementOtherFeeSumsTheDetailRow() {
        Answer<CheckDayListEntity> settle = new Answer<>();
        trade().reqQuerySettle(today(), settle);
        // getOtherFee on the first detail row must equal curr_bal on the first fund row exactly,
        // formatting included.
        assertEquals(settle.get().AcctSettleFund.get(0).curr_bal,
                settle.get().AcctSettleFundDetail.get(0).getOtherFee());
    }

    @Test
    public void modifyFundsPasswordTakesEffect() {
        Answer<BaseRspBean> change = new Answer<>();
        trade().reqModifyFundsPassword(FUND_PWD, "new-fund-pwd", change);
        change.get();
        // Transferring with the new password proves the change. The password is then set back,
        // because the back end outlives this test.
        transferIn("new-fund-pwd", "1").get();
        Answer<BaseRspBean> back = new Answer<>();
        trade().reqModifyFundsPassword("new-fund-pwd", FUND_PWD, back);
        back.get();
    }

    @Test
    public void calcTradeRateWithRatesFetchedThenCached() {
        // Storing an empty value under "allalia_rate" clears the cached rates, so the first calc
        // must fetch them.
        ConfigPrefs.saveConfig(app, "allalia_rate", "");
        CalcTradeRateBean fetched = calc(GOLD, "400");
        assertNotNull(TradeRateUtil.loadTradeRate());
        // The fetched and the cached rates must give the same figures, so the cache keeps every
        // rate the calculation uses.
        for (CalcTradeRateBean bean : java.util.List.of(fetched, calc(GOLD, "400"))) {
            assertEquals("25", bean.openMoreHand);
            assertEquals("80000.00", bean.openMorePrice);
            assertEquals("20", bean.openEmptyHand);
            assertEquals("96000.00", bean.openEmptyPrice);
            assertEquals(0.11, bean.marginRatioEmpty, 1e-9);
            assertEquals(1, bean.exchUnit);
            assertEquals(1000f, bean.measureUnit, 0);
        }
    }

    @Test
    public void calcTradeRateSpecialCases() {
        // A silver price of 4 gives exchUnit 2 with measureUnit still 1000.
        CalcTradeRateBean silver = calc("Ag(T+D)", "4");
        assertEquals(2, silver.exchUnit);
        assertEquals(1000f, silver.measureUnit, 0);
        // A zero price gives "--" for the hands and exchUnit 0 instead of a number.
        CalcTradeRateBean zeroPrice = calc(GOLD, "0");
        assertEquals("--", zeroPrice.openMoreHand);
        assertEquals(0, zeroPrice.exchUnit);
    }

    @Test
    public void tradeDateIsToday() {
        Answer<TradeDateEntity> date = new Answer<>();
        trade().reqTradeDate(date);
        assertEquals(today(), date.get().exch_date);
    }

    private static TradeRequestManager trade() {
        return TradeRequestManager.getInstance();
    }

    private static double num(String text) {
        // Throws NumberFormatException on blank text and NullPointerException on null, failing the
        // test.
        return Double.parseDouble(text);
    }

    private static String today() {
        // Uses the default time zone, in the same yyyyMMdd form the back end uses for exch_date.
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    private Answer<FundsTransferEntity> transferIn(String pwd, String money) {
        Answer<FundsTransferEntity> answer = new Answer<>();
        trade().reqFundsTransferIn(pwd, money, answer);
        // Returns the answer after waiting, leaving the choice of get() or refusal() to the
        // caller.
        return answer.await();
    }

    private TodayFundsEntity funds() {
        Answer<TodayFundsEntity> funds = new Answer<>();
        trade().reqTodayFunds(funds);
        return funds.get();
    }

    private String order(int type, double price, int hands) {
        Answer<DeclarationEntity> order = new Answer<>();
        // String.valueOf(double) sends 400 as "400.0" and 390 as "390.0"; hands go as "1", "2" and
        // so on.
        trade().reqDeclarationOrder(type, GOLD, String.valueOf(price), String.valueOf(hands), order);
        return order.get().local_order_no;
    }

    private QueryDelegationFlowTodayListEntity.QueryDelegationFlowTodayEntity todayOrder(String no) {
        Answer<QueryDelegationFlowTodayListEntity> today = new Answer<>();
        trade().reqQueryDelegationTodayFlow("1", "20", today);
        // Only the page requested with "1" and "20" is searched; findFirst().get() throws
        // NoSuchElementException when the order isn't on it.
        return today.get().query_value.stream().filter(flow -> no.equals(flow.order_no)).findFirst().get();
    }

    private QueryDeferPositionListEntity.QueryDeferPositionEntity goldPosition() {
        Answer<QueryDeferPositionListEntity> positions = new Answer<>();
        trade().reqQueryDeferPosition(positions);
        // The same NoSuchElementException ends the test when no GOLD row is present.
        return positions.get().query_value.stream().filter(row -> GOLD.equals(row.prod_code)).findFirst().get();
    }

    /** Hands and margins for 1,000,000 of funds and 2 hands of margin at the given price. */
    private CalcTradeRateBean calc(String prodCode, String price) {
        // The slot holds either the bean or the exception from whichever callback came first.
        Object[] result = new Object[1];
        trade().reqCalcTradeRate(prodCode, "1000000", price, "2", new CalcRateObserver<CalcTradeRateBean>() {
            @Override
            public void loadSucceeded(CalcTradeRateBean obj) {
                result[0] = obj;
            }

            @Override
            public void loadFailed(ServerException e) {
                result[0] = e;
            }

            @Override
            public void loadError(Throwable e) {
                result[0] = e;
            }
        });
        await(() -> result[0] != null);
        // After a refusal or an error the cast throws ClassCastException, so a calc that doesn't
        // succeed fails the test here.
        return (CalcTradeRateBean) result[0];
    }
}
