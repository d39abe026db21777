package cn.com.allalia.netlib.entity.trade.rsp;

import android.support.annotation.Keep;

import cn.com.allalia.netlib.bean.BaseRspBean;

/**
 * @desc 查询转账时间和限额响应实体
 */
@Keep
public class TransferTimeAndQuotaEntity extends BaseRspBean {

    /**
     * time_info
     * 转账时间信息
     */
    public String time_info;

    /**
     * limit_info
     * 限额信息
     */
    public String limit_info;

    /**
     * max_bal
     * 最大转账金额
     */
    public String max_bal;
}
