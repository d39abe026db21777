package cn.com.allalia.netlib.api;

import cn.com.allalia.netlib.bean.BaseRspBean;
import cn.com.allalia.netlib.bean.ResultBean;
import cn.com.allalia.netlib.entity.client.rsp.AvailableBankListEntity;
import cn.com.allalia.netlib.entity.client.rsp.LoginEntity;
import cn.com.allalia.netlib.entity.client.rsp.SubAccountEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 帐号管理
 */

public interface AccountApi {

    // 用户登录
    @FormUrlEncoded
    @POST("sdk")
    Observable<ResultBean<LoginEntity>> login(@FieldMap Map<String, String> params);

    // 由各接口自定
    @FormUrlEncoded
    @POST("sdk")
    Observable<ResultBean<BaseRspBean>> requestBase(@FieldMap Map<String, String> params);

    // 可用银行列表
    @FormUrlEncoded
    @POST("sdk")
    Observable<ResultBean<AvailableBankListEntity>> getAvailableBanks(@FieldMap Map<String, String> params);

    // 银行子账户查询
    @FormUrlEncoded
    @POST("sdk")
    Observable<ResultBean<SubAccountEntity>> getSubAccounts(@FieldMap Map<String, String> params);

}
