/*
 * Serializable base for response data; ResultTransformer emits a bare instance when data is null.
 */
package cn.com.allalia.netlib.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class BaseRspBean implements Serializable {
}
