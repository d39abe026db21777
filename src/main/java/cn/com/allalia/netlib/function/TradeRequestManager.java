/*
 * Singleton entry point for trade requests. Each public method wraps its arguments in a request
 * entity and asks RequestDispatcher.buildParams to turn that entity and an Operation into signed
 * form parameters. It passes those to the matching TradeApi call, hands the resulting stream and
 * the caller's observer to dispatch, and returns the observer as a Disposable. Parameters,
 * including the session header and signature, are built when the method is called, not when the
 * request later runs. Rate estimation is delegated to TradeRateCalculator, and the package-private
 * reqRate serves it and SessionObserver.
 */
package cn.com.allalia.netlib.function;

import android.support.annotation.Keep;

import cn.com.allalia.netlib.api.TradeApi;
import cn.com.allalia.netlib.app.Operation;
import cn.com.allalia.netlib.bean.BaseRspBean;
import cn.com.allalia.netlib.bean.BaseTradeReqBean;
import cn.com.allalia.netlib.bean.CalcTradeRateBean;
import cn.com.allalia.netlib.bean.ResultBean;
import cn.com.allalia.netlib.entity.trade.req.CancelOrderReqEntity;
import cn.com.allalia.netlib.entity.trade.req.CheckDayReqEntity;
import cn.com.allalia.netlib.entity.trade.req.DeclarationReqEntity;
import cn.com.allalia.netlib.entity.trade.req.FundsTransferFlowReqEntity;
import cn.com.allalia.netlib.entity.trade.req.FundsTransferInReqEntity;
import cn.com.allalia.netlib.entity.trade.req.FundsTransferOutReqEntity;
import cn.com.allalia.netlib.entity.trade.req.ModifyFundsPasswordEntity;
import cn.com.allalia.netlib.entity.trade.req.QueryFlowReqEntity;
import cn.com.allalia.netlib.entity.trade.req.QueryFlowTodayReqEntity;
import cn.com.allalia.netlib.entity.trade.req.TradeDateReqEntity;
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
import cn.com.allalia.netlib.entity.trade.rsp.TradeRateEntity;
import cn.com.allalia.netlib.entity.trade.rsp.TransferTimeAndQuotaEntity;
import cn.com.allalia.netlib.network.ApiClient;
import cn.com.allalia.netlib.prefs.TradeRateUtil;
import cn.com.allalia.netlib.function.observer.CalcRateObserver;
import cn.com.allalia.netlib.function.observer.HttpObserver;
import cn.com.allalia.netlib.function.observer.TradeRateObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 交易请求管理类
 */
@Keep
public class TradeRequestManager extends BaseRequestManager<TradeApi> {

    /**
     * Holder idiom: the JVM initialises this class on the first getInstance call, once and under
     * its thread-safe class initialisation, so the service is created lazily.
     */
    private static class InstanceHolder {
        private static final TradeRequestManager instance = new TradeRequestManager();
    }

    private TradeRequestManager() {
        // ApiClient.createService supplies the single TradeApi implementation that every method of
        // this singleton calls.
        mService = ApiClient.createService(TradeApi.class);
    }

    public static TradeRequestManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 资金划入贵金属账户
     */
    public Disposable reqFundsTransferIn(String pwd, String money, HttpObserver<FundsTransferEntity> callback) {
        // Transfers in and out share Operation.FUNDS_TRANSFER and the same service call; only the
        // entity class tells the direction. The entity takes money before pwd, the reverse of this
        // method's parameter order.
        return mDealReqMethod.dispatch(
                callback,
                mService.fundsTransfer(mDealReqMethod.buildParams(
                        Operation.FUNDS_TRANSFER,
                        new FundsTransferInReqEntity(money, pwd))));
    }

    /**
     * 资金划出贵金属账户
     */
    public Disposable reqFundsTransferOut(String pwd, String money, HttpObserver<FundsTransferEntity> callback) {
        // Same request as reqFundsTransferIn, but with FundsTransferOutReqEntity.
        return mDealReqMethod.dispatch(
                callback,
                mService.fundsTransfer(mDealReqMethod.buildParams(
                        Operation.FUNDS_TRANSFER,
                        new FundsTransferOutReqEntity(money, pwd))));
    }


    /**
     * 出入金流水
     */
    public Disposable reqFundsTransferFlow(int pageNo, String begDate, String tdAcctNo, String entrustDate,
                                           String exchCode, String marketCode, String transDirect,
                                           HttpObserver<FundsTransferFlowListEntity> callback) {
        // The entity constructor's order differs from this method's: account, exchange code,
        // market, direction, then page, begin date, entrust date; keep both aligned when adding
        // fields.
        return mDealReqMethod.dispatch(
                callback,
                mService.fundsTransferFlowList(mDealReqMethod.buildParams(
                        Operation.TRANSFER_SERIES,
                        new FundsTransferFlowReqEntity(tdAcctNo, exchCode, marketCode, transDirect,
                                pageNo, begDate, entrustDate))));
    }

    /**
     * 资金划入贵金属账户可划入时间和可划入额度查询
     */
    private Disposable reqTransferTimeAndQuotaIn(String pwd, String money, HttpObserver<TransferTimeAndQuotaEntity> callback) {
        // Private, so reachable only inside this class; the in and out variants share
        // getTransferTimeAndQuotaObservable and differ only in entity class.
        return mDealReqMethod.dispatch(
                callback,
                getTransferTimeAndQuotaObservable(new FundsTransferInReqEntity(pwd, money)));
    }

    /**
     * 资金划出贵金属账户可划出时间和可划出额度查询
     */
    private Disposable reqTransferTimeAndQuotaOut(String pwd, String money, HttpObserver<TransferTimeAndQuotaEntity> callback) {
        return mDealReqMethod.dispatch(
                callback,
                getTransferTimeAndQuotaObservable(new FundsTransferOutReqEntity(pwd, money)));
    }
    /**
     * Shared by both quota queries: the operation is fixed, and the entity decides the direction.
     */
    private Observable<ResultBean<TransferTimeAndQuotaEntity>> getTransferTimeAndQuotaObservable(BaseTradeReqBean obj) {
        return mService.transferTimeAndQuota(mDealReqMethod.buildParams(
                Operation.TRANSFER_TIME_AND_QUOTA,
                obj));
    }

    /**
     * 当日资金查询
     */
    public Disposable reqTodayFunds(HttpObserver<TodayFundsEntity> callback) {
        // An empty BaseTradeReqBean is the whole body; the caller's identity travels in the header
        // that buildHead fills from SessionManager.
        return mDealReqMethod.dispatch(
                callback,
                getTodayFundsObservable(new BaseTradeReqBean()));
    }
    private Observable<ResultBean<TodayFundsEntity>> getTodayFundsObservable(BaseTradeReqBean obj) {
        return mService.todayFunds(mDealReqMethod.buildParams(
                Operation.TODAY_FUNDS_QUERY,
                obj));
    }

    /**
     * 委托申报
     */
    public Disposable reqDeclarationOrder(int dealType, String prodCode, String priceText, String handText,
                                          HttpObserver<DeclarationEntity> callback) {
        // The order entity is built from the raw price and hand text by
        // TradeRateUtil.createDeclaration before anything is sent.
        return mDealReqMethod.dispatch(
                callback,
                getDeclarationObservable(TradeRateUtil.createDeclaration(
                        dealType, prodCode, priceText, handText)));
    }

    /**
     * 委托申报
     */
    private Observable<ResultBean<DeclarationEntity>> getDeclarationObservable(DeclarationReqEntity obj) {
        // buildParams serialises whatever fields TradeRateUtil.createDeclaration set on the
        // entity.
        return mService.declaration(mDealReqMethod.buildParams(
                Operation.DECLARATION,
                obj));
    }

    /**
     * 取消委托
     */
    public Disposable reqCancelOrder(String contractNo, HttpObserver<BaseRspBean> callback) {
        // Only the contract number identifies the order to cancel; the reply is the plain
        // BaseRspBean.
        return mDealReqMethod.dispatch(
                callback,
                mService.revokeDeclaration(mDealReqMethod.buildParams(
                       Operation.REVOKE_DECLARATION,
                        new CancelOrderReqEntity(contractNo))));
    }

    /**
     * 贵金属递延持仓查询
     */
    public Disposable reqQueryDeferPosition(HttpObserver<QueryDeferPositionListEntity> callback) {
        // No body fields beyond BaseTradeReqBean; the account comes from the signed header.
        return mDealReqMethod.dispatch(
                callback,
                mService.queryDeferPositions(mDealReqMethod.buildParams(
                        Operation.POSITION_QUERY_DELAY, new BaseTradeReqBean())));
    }

    /**
     * 历史委托查询
     */
    public Disposable reqQueryDelegationFlow(int pageNo, String beginDate, String endDate,
                                             String tdAcctNo, String exchCode,
                                             String marketCode,
                                             HttpObserver<QueryDelegationFlowListEntity> callback) {
        // The delegation, match and fund history queries share QueryFlowReqEntity with the same
        // argument order; only the Operation and the service call differ.
        return mDealReqMethod.dispatch(
                callback,
                mService.queryDelegationFlows(mDealReqMethod.buildParams(
                        Operation.QUERY_DELEGATION_TODAY_HISTORY,
                        new QueryFlowReqEntity(pageNo, beginDate, endDate, tdAcctNo, exchCode, marketCode))));
    }

    /**
     * 当日委托查询
     */
    public Disposable reqQueryDelegationTodayFlow(String tdAcctNo, String exchCode,
                                             HttpObserver<QueryDelegationFlowTodayListEntity> callback) {
        // Today queries send only account and exchange code, without the date range and paging of
        // the history form.
        return mDealReqMethod.dispatch(
                callback,
                mService.queryTodayDelegationFlows(mDealReqMethod.buildParams(
                        Operation.TODAY_DELEGATE_QUERY,
                        new QueryFlowTodayReqEntity(tdAcctNo, exchCode))));
    }

    /**
     * 历史成交查询
     */
    public Disposable reqQueryMatchFlow(int pageNo, String beginDate, String endDate,
                                             String tdAcctNo, String exchCode,
                                             String marketCode,
                                             HttpObserver<QueryMatchFlowListEntity> callback) {
        return mDealReqMethod.dispatch(
                callback,
                mService.queryMatchFlows(mDealReqMethod.buildParams(
                        Operation.QUERY_TRANSACTION_TODAY_HISTORY,
                        new QueryFlowReqEntity(pageNo, beginDate, endDate, tdAcctNo, exchCode, marketCode))));
    }

    /**
     * 当日成交查询
     */
    public Disposable reqQueryMatchTodayFlow(String tdAcctNo, String exchCode,
                                                  HttpObserver<QueryMatchFlowListEntity> callback) {
        // Unlike reqQueryMatchFlow, this calls queryMatchFlowsAlt with TODAY_TRANSACTION_QUERY,
        // yet returns the same list entity type.
        return mDealReqMethod.dispatch(
                callback,
                mService.queryMatchFlowsAlt(mDealReqMethod.buildParams(
                        Operation.TODAY_TRANSACTION_QUERY,
                        new QueryFlowTodayReqEntity(tdAcctNo, exchCode))));
    }

    /**
     * 风险度查询
     */
    public Disposable reqQueryRisk(HttpObserver<RiskEntity> callback) {
        // Sends an empty body; the account is taken from the header.
        return mDealReqMethod.dispatch(
                callback,
                mService.queryRisk(mDealReqMethod.buildParams(
                        Operation.RISK_DEGREE, new BaseTradeReqBean())));
    }

    /**
     * 历史资金流水
     */
    public Disposable reqQueryHistoryFund(int pageNo, String beginDate, String endDate,
                                             String tdAcctNo, String exchCode,
                                             String marketCode,
                                             HttpObserver<QueryHistoryFundListEntity> callback) {
        return mDealReqMethod.dispatch(
                callback,
                mService.queryHistoryFunds(mDealReqMethod.buildParams(
                        Operation.HISTORY_FUNDS_STATEMENT_QUERY,
                        new QueryFlowReqEntity(pageNo, beginDate, endDate, tdAcctNo, exchCode, marketCode))));
    }

    /**
     * 结算日查询
     */
    public Disposable reqQuerySettle(String beginDate,
                                             HttpObserver<CheckDayListEntity> callback) {
        // Sends only a begin date, with no end date or page number.
        return mDealReqMethod.dispatch(
                callback,
                mService.queryCheckDays(mDealReqMethod.buildParams(
                        Operation.CHECK_DAY,
                        new CheckDayReqEntity(beginDate))));
    }
    /**
     * 修改资金密码
     */
    public Disposable reqModifyFundsPassword(String pwd, String newPwd,
                                              HttpObserver<BaseRspBean> callback) {
        // Both the current and the new password go into the JSON body, which the signature also
        // covers.
        return mDealReqMethod.dispatch(
                callback,
                mService.submitBaseRequest(mDealReqMethod.buildParams(
                        Operation.MODIFY_FUNDS_PASSWORD,
                        new ModifyFundsPasswordEntity(pwd, newPwd))));
    }

    /**
     * 费率查询
     */
    void reqRate(TradeRateObserver<TradeRateEntity> callback) {
        // This is package-private and drops the Disposable, so callers cannot cancel it.
        // TradeRateCalculator reads the rates from TradeRateUtil.loadTradeRate after success, not
        // from the response.
        mDealReqMethod.dispatch(
                callback,
                mService.queryTradeRate(mDealReqMethod.buildParams(
                        Operation.RATE_QUERY, new BaseTradeReqBean())));
    }

    public Disposable reqCalcTradeRate(String prodCode, String oFunds, String oPrice,
                                       CalcRateObserver<CalcTradeRateBean> callback) {
        // The margin defaults to "0", so the open margin amounts come out as 0 while the hand
        // counts are still computed.
        return reqCalcTradeRate(prodCode, oFunds, oPrice, "0", callback);
    }

    public Disposable reqCalcTradeRate(String prodCode, String oFunds, String oPrice, String margin,
                                       CalcRateObserver<CalcTradeRateBean> callback) {
        // No dispatch call here: the calculator loads or fetches the rates itself and delivers the
        // result on the main thread.
        return TradeRateCalculator.calcTradeRate(prodCode, oFunds, oPrice, margin, callback);
    }
    /**
     * 交易日查询
     */
    public Disposable reqTradeDate(HttpObserver<TradeDateEntity> callback) {
        // Sends an empty TradeDateReqEntity as the body.
        return mDealReqMethod.dispatch(
                callback,
                mService.queryTradeDate(mDealReqMethod.buildParams(
                        Operation.TRADE_DATE,
                        new TradeDateReqEntity())));
    }

}
