/*
 * Enumerates the server operations, each carrying a request code string, a label, an integer
 * channel and a boolean flag. The constants fall into three channel groups: 1 for the U-prefixed
 * account codes, 0 for the six-digit trading codes, and 2 for the remaining lettered codes. Codes
 * are not unique: four condition operations share one code, and a few trading constants repeat
 * another's code. A code alone therefore cannot be mapped back to one constant, and callers must
 * pass the enum constant itself.
 */
package cn.com.allalia.netlib.app;

public enum Operation {

    /**
     * The flag varies inside each channel group, so it must be read per constant; LOGIN,
     * USER_INFO, BRANCH_INFO and USER_STATE are among the channel 1 entries set to false.
     */
    LOGIN("U00401", "--", 1, false),
    OBTAIN_VERIFY_CODE("U00101", "--", 1, true),

    CHECK_VERIFY_CODE("U00102", "--", 1, true),
    OBTAIN_SMS_NO_CHECK_REGISTER("U00103", "--", 1, true),
    REGISTER("U00200", "--", 1, true),
    RETRIEVE_PASSWORD("U00601", "--", 1, true),
    MODIFY_LOGIN_PASSWORD("U02401", "--", 1, true),
    USER_INFO("U00900", "--", 1, false),
    FIRST_AGENCY("U02201", "--", 1, true),
    /**
     * Its code is four digits with no letter prefix, yet its channel is 1, so the channel cannot
     * be derived from the code's format.
     */
    SECOND_AGENCY("9010", "--", 1, true),
    BRANCH_INFO("U01900", "--", 1, false),
    ACCESS_IDENTIFY_NUM("U00801", "--", 1, true),
    CONTRACT("U00805", "--", 1, true),
    CONTRACT_VERIFY_CODE("U00804", "--", 1, true),
    SIGN_CONTRACT("U00802", "--", 1, true),
    SIGN_AGREEMENT_AND_CHANGE_BANK_CARD("U03202", "--", 1, true),
    TD_OPEN_BUSI("U01600", "--", 1, true),
    TD_IS_SIGN_CONTRACT("U02000", "--", 1, true),
    USER_STATE("U01200", "--", 1, false),
    ID_CARD_SUBMIT("U00700", "--", 1, true),
    PERSONAL_BASE_INFO("U00500", "--", 1, true),
    RISK_ASSESSMENT("U01100", "--", 1, true),
    RISK_ASSESSMENT_HISTORY("U03101", "--", 1, false),
    ENSURE_UP_LOAD_SUCCESS("U20900", "--", 1, true),
    CHANGE_MOBILE("U02101", "--", 1, true),
    SINA_VERIFY_CODE("U01501", "--", 1, true),
    ADD_BANK_CARD("U01502", "--", 1, true),
    CHANGE_BANK_CARD("U03201", "--", 1, true),
    DELETE_BANK("U01503", "--", 1, true),
    BOUND_BANK_CARD("U01402", "--", 1, true),
    UN_BOUND_BANK_CARD("U01401", "--", 1, true),
    AVAILABLE_BANKS("U01300", "--", 1, false),
    VERSION("U10200", "--", 1, true),
    RETRIEVE_PWD_PHONE("U00301", "--", 1, false),
    RETRIEVE_PWD_OBTAIN_VERIFY_CODE("U00603", "--", 1, true),
    RETRIEVE_PWD_CHECK_VERIFY_CODE("U00604", "--", 1, true),
    RETRIEVE_FUNDS_PASSWORD("U02403", "--", 1, true),
    FEED_BACK("U04000", "--", 1, true),
    MODIFY_NICK_NAME("U00501", "--", 1, true),
    /**
     * The only constant whose label is not the "--" placeholder, so label cannot serve as a key.
     */
    BANK_SUB_ACCOUNT("U03301", "银行子账户查询", 1, false),
    // 修改资金密码
    MODIFY_FUNDS_PASSWORD("202201", "--", 0, true),
    // 撤单表单
    REVOKE_DECLARATION_FORM("600203", "--", 0, true),
    // 撤单
    REVOKE_DECLARATION("406101", "--", 0, true),
    // 当日资金查询
    TODAY_FUNDS_QUERY("102001", "--", 0, false),
    // 出入金
    FUNDS_TRANSFER("302101", "--", 0, true),
    // 出入金时间及额度配置
    TRANSFER_TIME_AND_QUOTA("312401", "--", 0, true),
    //当日账务流水列表
    TODAY_FUNDS_TRANSFER_SERIES("600201", "--", 0, false),
    //历史账务流水列表
    HISTORY_FUNDS_TRANSFER_SERIES("600216", "--", 0, false),
    // 转账流水
    TRANSFER_SERIES("600292", "--", 0, false),
    // 持仓查询(递延)
    POSITION_QUERY_DELAY("102003", "--", 0, false),
    // 当日资金及资产
    TRADE_ASSET("102000", "--", 0, false),
    // 历史持仓查询（递延）
    HISTORY_POSITION_QUERY_DELAY("600207", "--", 0, false),
    // 持仓(即期)
    POSITION_QUERY_SPOT("102002", "--", 0, false),
    // 历史持仓查询（即期）
    HISTORY_POSITION_QUERY_SPOT("600202", "--", 0, false),
    // 当日委托查询
    TODAY_DELEGATE_QUERY("600203", "--", 0, false),
    // 历史委托查询
    HISTORY_DELEGATE_QUERY("600204", "--", 0, false),
    // 当日成交查询
    TODAY_TRANSACTION_QUERY("600205", "--", 0, false),
    // 历史成交查询
    HISTORY_TRANSACTION_QUERY("600206", "--", 0, false),
    // 历史资金逐笔查询
    HISTORY_FUNDS_STATEMENT_QUERY("600208", "--", 0, false),
    // 报单
    DECLARATION("400101", "--", 0, true),
    // 查询客户风险度
    RISK_DEGREE("309901", "--", 0, false),
    // 推送消息开关
    PUSH_MESSAGE_NOTIF("803101", "--", 0, false),
    // 查询自提网点
    CAN_PICK_UP_GOODS_WARE_HOUSE("100601", "--", 0, false),
    // 查询自提城市
    CAN_PICK_UP_GOODS_CITY("100701", "--", 0, false),
    // 自提申请
    PICK_UP_GOODS("510101", "--", 0, true),
    // 查询交易日
    TRADE_DATE("902001", "--", 0, false),
    // 会员申请合约转换方向
    DEFERRED_DIRECTION("409101", "--", 0, false),
    // 查询交易成本：查询参与交易的客户的手续费
    QUERY_TRANSACTION_COST("600217", "--", 0, true),
    // 当日及历史委托查询
    QUERY_DELEGATION_TODAY_HISTORY("600294", "--", 0, true),
    // 当日及历史成交查询
    QUERY_TRANSACTION_TODAY_HISTORY("600296", "--", 0, true),
    // 查询出入金签到日列表
    CHECK_DAY("600711", "--", 0, true),
    // 费率查询
    RATE_QUERY("204101", "--", 0, false),
    /**
     * 银行子账户查询
     */
    SUB_BANK_QUERY("204101", "--", 0, false),
    /**
     * 模拟开通
     */
    SIMULATE_OPEN_TD("M00100", "--", 2, true),
    // 价格条件
    PRICE_CONDITION("AC0100", "--", 2, true),
    // 时间条件
    TIME_CONDITION("AC0100", "--", 2, true),
    // 撤销条件单
    REVOKE_CONDITION("AC0100", "--", 2, true),
    // 查询条件单
    QUERY_CONDITION("AC0100", "--", 2, true),
    /**
     * 事件上报
     */
    EVENT_COLLECT("E001", "--", 2, false);

    /**
     * A String, since codes such as "U00401" and "AC0100" contain letters; constants that share a
     * code compare equal here, so use the constant, not this value, to tell them apart.
     */
    public String code;
    public String label;
    /**
     * Only 0, 1 and 2 occur, and each constant's group is fixed at declaration.
     */
    public int channel;
    /**
     * Public and mutable like the other fields, so a runtime write affects every request that
     * reads this constant.
     */
    public boolean requiresAuth;

    Operation(String code, String label, int channel, boolean requiresAuth) {
        this.code = code;
        this.label = label;
        this.channel = channel;
        this.requiresAuth = requiresAuth;
    }
}
