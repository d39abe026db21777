/*
 * Response envelope holding a code, a message, typed data and a header; the code alone decides
 * success or session failure.
 */
package cn.com.allalia.netlib.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 请求返回bean的基类；
 */
@Keep
public class ResultBean<T> implements Serializable
{

	public String rsp_code;
	public String rsp_msg;
	public T data;
	public HeadBean head;

	/**
	 * Success means "HJ0000" in any letter case, or exactly "1" or "000000"; a null code is
	 * neither a success nor a session failure.
	 */
	public boolean isSucceeded() {
		return "HJ0000".equalsIgnoreCase(rsp_code) ||
				"1".equals(rsp_code) ||
				"000000".equals(rsp_code);
	}


	public boolean isSessionException() {
		return "SE0001".equals(rsp_code)
				|| "SE0002".equals(rsp_code)
				|| "SE0003".equals(rsp_code);
	}

	public static boolean isSessionException(String rspCode) {
		return "SE0001".equals(rspCode) || "SE0002".equals(rspCode) || "SE0003".equals(rspCode);
	}

}
