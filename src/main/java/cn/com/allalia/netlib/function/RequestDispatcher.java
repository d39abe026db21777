/*
 * Turns an operation and a request body into the signed form parameters the trade API takes, and
 * subscribes callers' observers to API result streams. buildParams serialises the body with Gson,
 * builds a header JSON from the current SessionManager account and app id, and signs exch_code,
 * head and json together with the check code. dispatch composes the thread and result transformers
 * onto a ResultBean stream and subscribes the given observer, returning that observer as the
 * Disposable. SessionManager.init must have run first, since both the header and the signature
 * read its singleton.
 */
package cn.com.allalia.netlib.function;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.allalia.netlib.app.Operation;
import cn.com.allalia.netlib.bean.BaseReqBean;
import cn.com.allalia.netlib.bean.GoldAccountBean;
import cn.com.allalia.netlib.bean.HeadBean;
import cn.com.allalia.netlib.bean.ResultBean;
import cn.com.allalia.netlib.codec.base.binary.BaseEncoder;
import cn.com.allalia.netlib.function.observer.HttpObserver;
import cn.com.allalia.netlib.prefs.DigestUtil;
import cn.com.allalia.netlib.prefs.ResultTransformer;
import cn.com.allalia.netlib.prefs.ThreadTransformer;
import cn.com.allalia.netlib.type.ExchCodeType;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 请求调度类
 */
public class RequestDispatcher {
    /**
     * 网络请求调用Api
     */
    public <T> Disposable dispatch(@NonNull HttpObserver<T> callback,
                                   @NonNull Observable<ResultBean<T>> observable) {
        return dispatch(callback, observable, null);
    }

    public <T> Disposable dispatch(@NonNull HttpObserver<T> observer,
                                   @NonNull Observable<ResultBean<T>> observable,
                                   SortFunction<ResultBean<T>> sortListFunction) {
        // ThreadTransformer is applied before ResultTransformer, which turns the ResultBean<T>
        // stream into a plain T stream, so the observer receives T values rather than wrappers.
        Observable<T> source = observable.compose(ThreadTransformer.<ResultBean<T>>create())
                .compose(ResultTransformer.<T>resultTransformer());
        // subscribeWith returns the very observer it subscribes, so the caller disposes the
        // request through the callback it passed in.
        return source.subscribeWith(observer);
    }

    /**
     * 构建请求参数
     *
     * @param operation 交易信息
     * @param reqEntity 请求body实体类
     */
    public HashMap<String, String> buildParams(Operation operation, BaseReqBean reqEntity) {
        // The body is serialised once, and that same string goes into both the json parameter and
        // the signature, so the two always match.
        String json = toJson(reqEntity);
        HashMap<String, String> params = new HashMap<>();
        params.put("exch_code", operation.code);
        String head = buildHead(operation);
        params.put("head", head);
        params.put("json", json);
        // Signed last, from the exact head and json strings already put in the map; any later
        // change to either value would also need a new signature.
        params.put("verify_code", sign(operation.code, head, json));
        return params;
    }

    /**
     * 构建请求头Json字符串
     * @param operation 交易信息
     */
    public String buildHead(Operation operation) {
        HeadBean headBean = new HeadBean();
        // getAccount does not return null: it falls back to the stored or a fresh account, so a
        // logged-out user gives empty or null fields rather than an exception.
        GoldAccountBean account = SessionManager.getInstance().getAccount();
        // The branch id is copied only when non-empty; otherwise h_branch_id is left unset.
        if (!TextUtils.isEmpty(account.branch_id)) {
            headBean.h_branch_id = account.branch_id;
        }
        headBean.h_appid = SessionManager.getInstance().getAppId();
        headBean.h_term_type = account.term_type;
        // A null session id, uid or account number is sent as an empty string, not left out.
        headBean.h_session_id = account.session_id == null ? "" : account.session_id;
        // The client channel identifies the caller by uid; every other channel uses td_acct_no.
        if (ExchCodeType.TYPE_CLIENT == operation.channel) {
            headBean.h_uid = account.uid == null ? "" : account.uid;
        } else {
            headBean.h_uid = account.td_acct_no == null ? "" : account.td_acct_no;
        }
        return toJson(headBean);
    }

    /**
     * A new Gson with default settings is built on each call; with those defaults null fields are
     * left out of the JSON, such as an unset h_branch_id.
     */
    public String toJson(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * 签名：对 exch_code、head、json 与 check_code 的拼接串做摘要后编码
     */
    private String sign(String tradeCode, String head, String json) {
        // The check code comes from SessionManager.setAppInfo; if it was never set, string
        // concatenation inserts the literal text null.
        String src = "exch_code=" + tradeCode + "&head=" + head + "&json=" + json + "&check_code=" + SessionManager.getInstance().getCheckCode();
        // getBytes uses the platform default charset, so any non-ASCII text is signed in that
        // encoding; the MD5 digest is then encoded with BaseEncoder.
        return new BaseEncoder().encodeToString(DigestUtil.md5Digest(src.getBytes()));
    }
}
