package cn.com.allalia.netlib.entity.trade.rsp;

import cn.com.allalia.netlib.bean.BaseRspBean;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 交易费率响应实体
 */
public class TradeRateEntity extends BaseRspBean {

    /**
     * htm_largeside_inst_group
     */
    public List<htmLargeSideInstGroupBean> htm_largeside_inst_group;

    /**
     * htm_fare_info
     */
    public List<HtmFareInfoBean> htm_fare_info;

    /**
     * Links group_id to prod_code, one product per entry. The class name is used as it stands.
     */
    public static class htmLargeSideInstGroupBean implements Serializable {

        /**
         * group_id
         * 组id
         */
        public String group_id;

        /**
         * prod_code
         * 商品代码
         */
        public String prod_code;
    }

    /**
     * fare_value can only be read together with fare_model_type and fare_mode. One product can
     * have an entry for each fare_type, so look entries up by prod_code and fare_type.
     */
    public static class HtmFareInfoBean implements Serializable {

        /**
         * fare_model_type
         * 费用模式
         * 1本位币 2币值 3按手(买，卖) 4双边按手
         */
        public String fare_model_type;

        /**
         * fare_mode
         * 收费方式
         * 1单边收 2双边收
         */
        public String fare_mode;

        /**
         * fare_value
         * 收费金额
         */
        public String fare_value;

        /**
         * fare_type
         * 费用类型
         * 1是交易手续费 2延期费 3交收费
         */
        public String fare_type;

        /**
         * prod_code
         * 商品代码
         */
        public String prod_code;
    }
}
