package cn.com.allalia.netlib.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 所有请求实体bean的基类
 */
@Keep
public class BaseReqBean implements Serializable
{
}
