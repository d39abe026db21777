/*
 * Adds no members to SessionObserver and only gives it a Keep-marked subtype.
 */
package cn.com.allalia.netlib.function.observer;

import android.support.annotation.Keep;

import cn.com.allalia.netlib.function.SessionObserver;

@Keep
public abstract class LoginObserver<T> extends SessionObserver<T> {
}
