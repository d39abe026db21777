/*
 * Turns a stream of response envelopes into a stream of their data. Each ResultBean is
 * flat-mapped. On success it becomes an Observable that emits the data, or a placeholder, and then
 * completes. A session code throws SessionException and any other code throws ServerException, so
 * both failures reach subscribers through onError.
 */
package cn.com.allalia.netlib.prefs;

import cn.com.allalia.netlib.bean.BaseRspBean;
import cn.com.allalia.netlib.bean.ResultBean;
import cn.com.allalia.netlib.exception.NullDataException;
import cn.com.allalia.netlib.exception.ServerException;
import cn.com.allalia.netlib.exception.SessionException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * 请求返回数据统一处理
 */

public class ResultTransformer {
    /**
     * 把网络请求返回的 {@link ResultBean#data} 基本处理分成几类
     * 1、成功且data不为null，发射Next
     * 2、成功但data为null，发射一个空的BaseRspBean
     * 3、session异常，抛出SessionException
     * 4、其余失败，抛出ServerException
     */
    public static <T> ObservableTransformer<ResultBean<T>, T> resultTransformer() {
        return new ObservableTransformer<ResultBean<T>, T>() {
            @Override
            public Observable<T> apply(Observable<ResultBean<T>> upstream) {
                return upstream.flatMap(new Function<ResultBean<T>, Observable<T>>() {
                    @Override
                    public Observable<T> apply(ResultBean<T> bean) throws Exception {
                        // The fields are copied into finals so the inner anonymous subscriber can
                        // read them when the Observable is subscribed.
                        final String code = bean.rsp_code;
                        final T data = bean.data;
                        final String msg = bean.rsp_msg;
                        if(bean.isSucceeded()) {
                            return Observable.create(new ObservableOnSubscribe<T>() {
                                @Override
                                public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                                    // Non-null data is emitted once, followed by completion.
                                    if (data != null) {
                                        emitter.onNext(data);
                                        emitter.onComplete();
                                    } else {
                                        try {
                                            // With null data a new BaseRspBean is emitted in place
                                            // of T. The cast is unchecked at runtime, so the value
                                            // reaches the subscriber as a BaseRspBean whatever T
                                            // is.
                                            emitter.onNext((T) new BaseRspBean());
                                            emitter.onComplete();
                                        } catch (Exception e) {
                                            throw new NullDataException("-2", "请求成功，返回data为null");
                                        }
                                    }
                                }
                            });
                        } else if (bean.isSessionException()) {
                            // Reached only when isSucceeded is false; codes "SE0001", "SE0002" and
                            // "SE0003" become a SessionException with the original code and
                            // message.
                            throw new SessionException(code, msg);
                        }

                        // A null code becomes "-1". A null, empty or literal "null" message
                        // becomes the generic unknown-error text, and data travels with the
                        // exception.
                        throw new ServerException(code == null? "-1" : code,
                                (msg == null||msg.equals("")||msg.equals("null"))? "未知错误" : msg,  data);
                    }
                });
            }
        };
    }

}
