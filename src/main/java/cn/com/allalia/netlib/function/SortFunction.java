/*
 * A one-method callback that takes a value and returns a value of the same type.
 */
package cn.com.allalia.netlib.function;

import android.support.annotation.Keep;

@Keep
public interface SortFunction<T> {

    /**
     * 获取解析的数据
     */
    T getMap(T data);
}
