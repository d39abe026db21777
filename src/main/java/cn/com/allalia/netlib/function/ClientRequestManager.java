package cn.com.allalia.netlib.function;

import android.support.annotation.Keep;

import cn.com.allalia.netlib.api.AccountApi;
import cn.com.allalia.netlib.app.Operation;
import cn.com.allalia.netlib.bean.BaseRspBean;
import cn.com.allalia.netlib.entity.client.req.AllBanksReqEntity;
import cn.com.allalia.netlib.entity.client.req.AvailableBanksReqEntity;
import cn.com.allalia.netlib.entity.client.req.LoginReqEntity;
import cn.com.allalia.netlib.entity.client.req.ModifyLoginPasswordEntity;
import cn.com.allalia.netlib.entity.client.req.SubAccountReqEntity;
import cn.com.allalia.netlib.entity.client.rsp.AvailableBankListEntity;
import cn.com.allalia.netlib.entity.client.rsp.LoginEntity;
import cn.com.allalia.netlib.entity.client.rsp.SubAccountEntity;
import cn.com.allalia.netlib.function.observer.HttpObserver;
import cn.com.allalia.netlib.function.observer.LoginObserver;
import cn.com.allalia.netlib.function.observer.SubAccountObserver;
import cn.com.allalia.netlib.network.ApiClient;

import io.reactivex.disposables.Disposable;

/**
 * @desc 客户账户请求管理
 */
@Keep
public class ClientRequestManager extends BaseRequestManager<AccountApi> {


    /**
     * Private, so the only instance comes from InstanceHolder. It fills the inherited mService
     * with an AccountApi client built by ApiClient.
     */
    private ClientRequestManager() {
        mService = ApiClient.createService(AccountApi.class);
    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so the single
     * instance is created lazily and without explicit locking.
     */
    private static class InstanceHolder {
        private final static ClientRequestManager instance = new ClientRequestManager();
    }

    public static ClientRequestManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 登录请求
     */
    public Disposable reqLogin(String loginName, String loginPwd, String verifyCode,
                               LoginObserver<LoginEntity> observer) {
        // The app id and check code are read from SessionManager at call time, so the request
        // carries whatever the session holds at that moment.
        final LoginReqEntity loginReqEntity =
                new LoginReqEntity(loginName, loginPwd, verifyCode,
                        SessionManager.getInstance().getAppId(),
                        SessionManager.getInstance().getCheckCode());

        // Every request method here follows the same pattern: build a request entity, wrap it with
        // buildParams and an Operation constant, call the matching AccountApi method, then
        // dispatch the result to the observer. The returned Disposable lets the caller cancel the
        // request.
        return mDealReqMethod.dispatch(observer, mService.login(
                mDealReqMethod.buildParams(Operation.LOGIN, loginReqEntity)));

    }

    /**
     * 修改登录密码
     */
    public Disposable reqModifyLoginPassword(String oldLoginPwd, String newLoginPwd,
                                             HttpObserver<BaseRspBean> observer) {
        final ModifyLoginPasswordEntity modifyLoginPasswordEntity =
                new ModifyLoginPasswordEntity(oldLoginPwd, newLoginPwd);

        // The generic requestBase endpoint is used here, so the observer only receives a
        // BaseRspBean.
        return mDealReqMethod.dispatch(observer, mService.requestBase(
                mDealReqMethod.buildParams(Operation.MODIFY_LOGIN_PASSWORD, modifyLoginPasswordEntity)));

    }

    /**
     * 可用银行列表
     * true:全部银行,false:入金
     */
    public Disposable reqAvailableBanks(boolean isAllBanks, HttpObserver<AvailableBankListEntity> observer) {
        // Both branches are sent under Operation.AVAILABLE_BANKS and differ only in the request
        // entity. When the flag is true an empty AllBanksReqEntity is sent, and when it is false
        // an AvailableBanksReqEntity built with "1" is sent.
        return mDealReqMethod.dispatch(observer, mService.getAvailableBanks(
                mDealReqMethod.buildParams(Operation.AVAILABLE_BANKS,
                        isAllBanks ? new AllBanksReqEntity() : new AvailableBanksReqEntity("1"))));
    }

    /**
     * 二楼账户信息
     */
    public Disposable reqSubAccountInfo(SubAccountObserver<SubAccountEntity> observer) {
        // The request entity has no arguments, so the request depends only on the operation and
        // whatever buildParams adds.
        return mDealReqMethod.dispatch(observer, mService.getSubAccounts(
                mDealReqMethod.buildParams(Operation.BANK_SUB_ACCOUNT, new SubAccountReqEntity())));
    }


}
