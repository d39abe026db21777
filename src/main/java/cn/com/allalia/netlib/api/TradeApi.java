package cn.com.allalia.netlib.api;

import cn.com.allalia.netlib.bean.BaseRspBean;
import cn.com.allalia.netlib.bean.ResultBean;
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

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 交易
 */
public interface TradeApi {

    // 出入金请求
    @FormUrlEncoded
    @POST("sdk")
    Observable<ResultBean<FundsTransferEntity>> fundsTransfer(@FieldMap Map<String, String> params);

    // 历史账务流水列表
    @FormUrlEncoded
    @POST("sdk")
    Observable<ResultBean<FundsTransferFlowListEntity>> fundsTransferFlowList(@FieldMap Map<String, String> params);

    // 出入金时间及额度配置
    @FormUrlEncoded
    @POST("sdk")
    Observable<ResultBean<TransferTimeAndQuotaEntity>> transferTimeAndQuota(@FieldMap Map<String, String> params);

    // 当日资金查询
    @FormUrlEncoded
    @POST("sdk")
    Observable<ResultBean<TodayFundsEntity>> todayFunds(@FieldMap Map<String, String> params);

    // 报单
    @FormUrlEncoded
    @POST("sdk")
    Observable<ResultBean<DeclarationEntity>> declaration(@FieldMap Map<String, String> params);

    // 撤单
    @FormUrlEncoded
    @POST("sdk")
    Observable<ResultBean<BaseRspBean>> revokeDeclaration(@FieldMap Map<String, String> params);

    // 递延持仓查询
    @FormUrlEncoded
    @POST("sdk")
    Observable<ResultBean<QueryDeferPositionListEntity>> queryDeferPositions(@FieldMap Map<String, String> params);

    // 历史委托流水
    @FormUrlEncoded
    @POST("sdk")
    Observable<ResultBean<QueryDelegationFlowListEntity>> queryDelegationFlows(@FieldMap Map<String, String> params);

    // 当日委托流水
    @FormUrlEncoded
    @POST("sdk")
    Observable<ResultBean<QueryDelegationFlowTodayListEntity>> queryTodayDelegationFlows(@FieldMap Map<String, String> params);

    // 成交流水
    @FormUrlEncoded
    @POST("sdk")
    Observable<ResultBean<QueryMatchFlowListEntity>> queryMatchFlows(@FieldMap Map<String, String> params);

    // 历史成交
    @FormUrlEncoded
    @POST("sdk")
    Observable<ResultBean<QueryMatchFlowListEntity>> queryMatchFlowsAlt(@FieldMap Map<String, String> params);

    // 客户风险查询
    @FormUrlEncoded
    @POST("sdk")
    Observable<ResultBean<RiskEntity>> queryRisk(@FieldMap Map<String, String> params);

    // 历史资金逐笔查询
    @FormUrlEncoded
    @POST("sdk")
    Observable<ResultBean<QueryHistoryFundListEntity>> queryHistoryFunds(@FieldMap Map<String, String> params);

    // 查询出入金签到日列表
    @FormUrlEncoded
    @POST("sdk")
    Observable<ResultBean<CheckDayListEntity>> queryCheckDays(@FieldMap Map<String, String> params);

    // 交易类各接口基础请求（由各接口自定）
    @FormUrlEncoded
    @POST("sdk")
    Observable<ResultBean<BaseRspBean>> submitBaseRequest(@FieldMap Map<String, String> params);

    // 查询交易费率
    @FormUrlEncoded
    @POST("sdk")
    Observable<ResultBean<TradeRateEntity>> queryTradeRate(@FieldMap Map<String, String> params);

    // 查询交易限制日期
    @FormUrlEncoded
    @POST("sdk")
    Observable<ResultBean<TradeDateEntity>> queryTradeDate(@FieldMap Map<String, String> params);

}
