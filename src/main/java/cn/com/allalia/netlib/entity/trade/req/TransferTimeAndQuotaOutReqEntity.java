/*
 * Transfer-out time and quota request that adds no fields to its base.
 */
package cn.com.allalia.netlib.entity.trade.req;

import android.support.annotation.Keep;

import cn.com.allalia.netlib.bean.BaseTradeReqBean;

@Keep
public class TransferTimeAndQuotaOutReqEntity extends BaseTradeReqBean {
}
