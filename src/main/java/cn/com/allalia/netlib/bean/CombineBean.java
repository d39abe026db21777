/*
 * Pairs two results of possibly different types, t and r, in one object.
 */
package cn.com.allalia.netlib.bean;

import android.support.annotation.Keep;

/**
 * 多接口合并时用
 */
@Keep
public class CombineBean<T, R> {
    public T t;
    public R r;

    public CombineBean(T t, R r) {
        this.t = t;
        this.r = r;
    }
}
