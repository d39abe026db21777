package cn.com.allalia.netlib.entity.trade.rsp;

import cn.com.allalia.netlib.bean.BaseRspBean;

/**
 * @desc 资金转账响应实体
 */
public class FundsTransferEntity extends BaseRspBean{

    /**
     * serial_no
     * 流水号
     */
    public String serial_no;
}
