package cn.com.allalia.netlib.entity.trade.rsp;

import android.support.annotation.Keep;

import cn.com.allalia.netlib.bean.BaseRspBean;

/**
 * @desc 报单结果响应实体
 */
@Keep
public class DeclarationEntity extends BaseRspBean {

    /**
     * local_order_no
     * 本地合同号
     */
    public String local_order_no;
}
