package cn.com.allalia.netlib.entity.trade.rsp;

import cn.com.allalia.netlib.bean.BaseRspBean;

import java.util.List;

/**
 * @desc 风险度响应实体
 */
public class RiskEntity extends BaseRspBean {

    /**
     * risk_degree2
     * 风险度2
     */
    public String risk_degree2;

    /**
     * debt_call
     * 负债警告
     */
    public String debt_call;

    /**
     * surplus
     * 盈亏浮动
     */
    public String surplus;

    /**
     * surplus_prod
     * 商品实盈
     */
    public List<List<String>> surplus_prod;
}
