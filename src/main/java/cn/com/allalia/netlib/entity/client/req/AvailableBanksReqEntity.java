/*
 * Adds a business type to the all-banks query and keeps the inherited oper_flag of "1".
 */
package cn.com.allalia.netlib.entity.client.req;

/**
 * 按业务类型查询可用银行的请求参数
 */
public class AvailableBanksReqEntity extends AllBanksReqEntity {
    public String busi_type;

    public AvailableBanksReqEntity(String busi_type) {
        this.busi_type = busi_type;
    }
}
