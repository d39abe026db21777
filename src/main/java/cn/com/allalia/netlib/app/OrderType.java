/*
 * Lists six order directions, each with a four-digit code, a short Chinese name and a description
 * of its counterparty price.
 */
package cn.com.allalia.netlib.app;

public enum OrderType {

    SPOT_BUY("4011", "买入", "现货买入"),
    SPOT_SELL("4012", "卖出", "现货卖出"),
    OPEN_MORE("4041", "开多", "开多仓/买入开仓,对手价是卖1"),
    OPEN_EMPTY("4042", "开空", "开空仓/卖出开仓,对手价是买1"),
    CLOSE_MORE("4043", "平多", "卖出平仓,,对手价是买1"),
    CLOSE_EMPTY("4044", "平空", "买入平仓,对手价是卖1");

    /**
     * Spot orders use codes 4011–4012, and open/close orders use 4041–4044.
     */
    public String code;
    public String name;
    public String description;

    OrderType(String code, String name, String description) {
        this.code = code;
        this.description = description;
        this.name = name;
    }
}
