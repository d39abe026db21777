/*
 * Stand-in for the precious-metals trading back end that the library talks to, which can't be had
 * here; the README example and the tests start it on 127.0.0.1. It serves the one endpoint the
 * library posts to, POST /sdk, checks each request's signature and session, and computes every
 * answer from the request and the data its caller set: nothing is built in, nothing outlives it.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class TradingBackEnd {

    /** The one account served; the caller sets every field before start(). */
    public static class Account {
        public String mobile, acctNo, certNo, loginPwd, fundPwd, uid, tdAcctNo, branchId,
                custName, bankNo, bankName, subAcctName, subAcctNo;
        public double balance;
    }

    private static class Order {
        String no, prod, date, time, cancelTime = "", status = "1";
        double price, amount;
        boolean buy, open;
    }

    private static class Position {
        double longAmt, shortAmt, longCost, shortCost, openLong, openShort, covLong, covShort;
    }

    public final Account account = new Account();

    private final String appId, checkCode;
    private final List<Map<String, Object>> banks = new ArrayList<>();
    private final List<Map<String, Object>> deposits = new ArrayList<>();
    private final List<Map<String, Object>> rates = new ArrayList<>();
    private final Map<String, double[]> products = new HashMap<>();
    private final List<Map<String, Object>> transfers = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Map<String, Object>> matches = new ArrayList<>();
    private final Map<String, Position> positions = new TreeMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;
    private String loginMd5, fundMd5, sessionId;
    private double inBal, outBal, fees;
    private int seq;

    public TradingBackEnd(String appId, String checkCode) {
        this.appId = appId;
        this.checkCode = checkCode;
    }

    public void addBank(String bankNo, String bankDesc, boolean takesDeposits) {
        Map<String, Object> bank = map("bank_no", bankNo, "bank_desc", bankDesc);
        banks.add(bank);
        if (takesDeposits) {
            deposits.add(bank);
        }
    }

    public void addRate(String prodCode, String fareType, String fareValue) {
        rates.add(map("prod_code", prodCode, "fare_type", fareType, "fare_value", fareValue));
    }

    /** A product it trades: its market price and the weight one hand holds. */
    public void addProduct(String prodCode, double marketPrice, double tradeUnit) {
        products.put(prodCode, new double[]{marketPrice, tradeUnit});
    }

    /** Starts on 127.0.0.1 with a free port and returns the base URL for Env.TEST_ENV.url. */
    public String start() throws IOException {
        loginMd5 = md5Hex(account.loginPwd).toLowerCase();
        fundMd5 = md5Hex(account.fundPwd);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sdk", this::serve);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        byte[] answer = gson.toJson("POST".equals(exchange.getRequestMethod())
                ? handle(form) : error("HJ9000", "只接受POST")).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private synchronized Map<String, Object> handle(Map<String, String> form) {
        String code = form.get("exch_code");
        String head = form.get("head");
        String json = form.get("json");
        if (code == null || head == null || json == null) {
            return error("HJ9001", "请求参数不全");
        }
        String src = "exch_code=" + code + "&head=" + head + "&json=" + json + "&check_code=" + checkCode;
        if (!Base64.getEncoder().encodeToString(md5(src)).equals(form.get("verify_code"))) {
            return error("HJ9002", "签名校验失败");
        }
        JsonObject h = JsonParser.parseString(head).getAsJsonObject();
        JsonObject req = JsonParser.parseString(json).getAsJsonObject();
        if (!appId.equals(str(h, "h_appid"))) {
            return error("HJ9003", "应用标识错误");
        }
        if (!"U00401".equals(code)) {
            if (sessionId == null || !sessionId.equals(str(h, "h_session_id"))) {
                return error("SE0001", "会话已过期，请重新登录");
            }
            if (!(code.startsWith("U") ? account.uid : account.tdAcctNo).equals(str(h, "h_uid"))) {
                return error("HJ9004", "用户标识错误");
            }
        }
        switch (code) {
            case "U00401":
                return login(req);
            case "U02401":
                if (!loginMd5.equals(str(req, "old_pwd"))) {
                    return error("HJ1001", "原登录密码错误");
                }
                loginMd5 = str(req, "new_pwd");
                return ok(null);
            case "U01300":
                return ok(map("bank_info_list", "1".equals(str(req, "busi_type")) ? deposits : banks));
            case "U03301":
                return ok(map("sub_acct_no", account.subAcctNo, "sub_acct_name", account.subAcctName,
                        "sette_bank_name", account.bankName));
            case "302101":
                return transfer(req);
            case "600292":
                return ok(page(transfers));
            case "102001":
                return ok(funds());
            case "400101":
                return order(req);
            case "406101":
                return cancel(str(req, "order_no"));
            case "102003":
                return ok(map("query_value", positionRows()));
            case "600294":
            case "600203":
                return ok(page(orderRows("600203".equals(code))));
            case "600296":
            case "600205":
                return ok(page(matches));
            case "309901": {
                double margin = margin();
                double balance = balance();
                return ok(map("risk_degree2", money(balance > 0 ? margin * 100 / balance : 0),
                        "debt_call", margin > balance ? "1" : "0", "surplus", "0.00",
                        "surplus_prod", new ArrayList<>()));
            }
            case "600208": {
                Map<String, Object> row = funds();
                row.putAll(map("exch_date", today(), "real_margin", row.get("posi_margin"),
                        "real_exch_fare", money(fees)));
                return ok(page(List.of(row)));
            }
            case "600711":
                return settlement(str(req, "exch_date"));
            case "202201":
                if (!fundMd5.equals(str(req, "old_fund_pwd"))) {
                    return error("HJ1002", "原资金密码错误");
                }
                fundMd5 = str(req, "fund_pwd");
                return ok(null);
            case "204101":
                return ok(map("htm_fare_info", rates));
            case "902001":
                return ok(map("exch_date", today()));
            default:
                return error("HJ9005", "不支持的交易码 " + code);
        }
    }

    private Map<String, Object> login(JsonObject req) {
        String mobile = str(req, "mobile");
        String acctNo = str(req, "acct_no");
        boolean known = !mobile.isEmpty() ? mobile.equals(account.mobile)
                : !acctNo.isEmpty() ? acctNo.equals(account.acctNo)
                : str(req, "cert_no").equals(account.certNo);
        if (!known || !loginMd5.equals(str(req, "password"))) {
            return error("HJ1000", "用户名或密码错误");
        }
        sessionId = "S" + next();
        return ok(map("uid", account.uid, "session_id", sessionId, "branch_id", account.branchId,
                "mobile", account.mobile, "cust_name", account.custName, "bank_no", account.bankNo,
                "has_bank_sub_acct", account.subAcctNo == null ? "0" : "1",
                "module", map("td", map("acct_no", account.tdAcctNo, "bank_no", account.bankNo,
                        "account_no", account.acctNo, "bank_name", account.bankName))));
    }

    private Map<String, Object> transfer(JsonObject req) {
        if (!fundMd5.toLowerCase().equals(str(req, "fund_pwd"))) {
            return error("HJ1002", "资金密码错误");
        }
        double amount = num(str(req, "exch_bal"));
        boolean in = "1".equals(str(req, "access_way"));
        if (!(amount > 0) || !in && !"2".equals(str(req, "access_way"))) {
            return error("HJ1003", "转账金额或方向错误");
        }
        if (!in && amount > balance() - margin()) {
            return error("HJ1004", "可取资金不足");
        }
        if (in) {
            inBal += amount;
        } else {
            outBal += amount;
        }
        String serial = next();
        transfers.add(map("serial_no", serial, "access_way", in ? "0" : "1", "exch_bal", money(amount),
                "bk_rsp_code", "0000", "bk_rsp_msg", "成功", "in_account_flag", in ? "1" : "2",
                "o_date", today(), "exch_date", today()));
        return ok(map("serial_no", serial));
    }

    private Map<String, Object> order(JsonObject req) {
        Order o = new Order();
        o.prod = str(req, "prod_code");
        o.price = num(str(req, "entr_price"));
        o.amount = num(str(req, "entr_amount"));
        o.buy = "b".equalsIgnoreCase(str(req, "bs"));
        o.open = !"1".equals(str(req, "offset_flag"));
        double[] product = products.get(o.prod);
        if (product == null || !(o.price > 0) || !(o.amount > 0)) {
            return error("HJ2001", "合约、价格或数量错误");
        }
        Position p = positions.computeIfAbsent(o.prod, k -> new Position());
        if (!o.open && o.amount > (o.buy ? p.shortAmt : p.longAmt)) {
            return error("HJ2002", "可平仓位不足");
        }
        o.no = next();
        o.date = today();
        o.time = now();
        orders.add(o);
        double market = product[0];
        if (o.buy ? o.price >= market : o.price <= market) {
            match(o, p, market, product[1]);
        }
        return ok(map("local_order_no", o.no));
    }

    private void match(Order o, Position p, double price, double unit) {
        o.status = "3";
        if (o.open && o.buy) {
            p.longAmt += o.amount;
            p.longCost += o.amount * price;
            p.openLong += o.amount;
        } else if (o.open) {
            p.shortAmt += o.amount;
            p.shortCost += o.amount * price;
            p.openShort += o.amount;
        } else if (o.buy) {
            p.shortCost -= p.shortCost / p.shortAmt * o.amount;
            p.shortAmt -= o.amount;
            p.covShort += o.amount;
        } else {
            p.longCost -= p.longCost / p.longAmt * o.amount;
            p.longAmt -= o.amount;
            p.covLong += o.amount;
        }
        double turnover = price * o.amount * unit;
        double fare = turnover * rate(o.prod, "1");
        fees += fare;
        matches.add(map("exch_date", o.date, "exch_time", o.time, "match_no", next(), "order", o.no,
                "market_id", "02", "prod_code", o.prod, "exch_type", exchType(o),
                "match_price", money(price), "match_amount", amount(o.amount), "bs", o.buy ? "B" : "S",
                "offset_flag", o.open ? "1" : "0", "deli_flag", "1", "exch_bal", money(turnover),
                "exch_fare", money(fare), "margin", money(o.open ? turnover * ratio(o.prod, o.buy) : 0),
                "term_type", "4", "local_order_no", o.no));
    }

    private Map<String, Object> cancel(String orderNo) {
        for (Order o : orders) {
            if (o.no.equals(orderNo)) {
                if (!"1".equals(o.status)) {
                    return error("HJ2004", "委托已成交或已撤销，不能撤单");
                }
                o.status = "4";
                o.cancelTime = now();
                return ok(null);
            }
        }
        return error("HJ2003", "无此委托");
    }

    private List<Map<String, Object>> orderRows(boolean today) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : orders) {
            double unmatched = "3".equals(o.status) ? 0 : o.amount;
            Map<String, Object> row = map("order_no", o.no, "prod_code", o.prod, "entr_price", money(o.price),
                    "entr_stat", o.status, "entr_date", o.date, "local_order_no", o.no);
            row.putAll(today
                    ? map("entr_time", o.time, "entr_amt", amount(o.amount), "unmatch_amt", amount(unmatched),
                            "cancel_time", o.cancelTime, "offset_flag", o.open ? "1" : "0",
                            "exch_type", o.buy ? "B" : "S")
                    : map("entr_amount", amount(o.amount), "remain_amount", amount(unmatched),
                            "cancel_flag", "1".equals(o.status) ? "0" : "1", "e_exch_time", o.time,
                            "c_exch_time", o.cancelTime, "exch_type", exchType(o)));
            rows.add(row);
        }
        return rows;
    }

    private List<Map<String, Object>> positionRows() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Position> e : positions.entrySet()) {
            Position p = e.getValue();
            if (p.longAmt + p.shortAmt + p.openLong + p.openShort == 0) {
                continue;
            }
            String longPrice = money(p.longAmt > 0 ? p.longCost / p.longAmt : 0);
            String shortPrice = money(p.shortAmt > 0 ? p.shortCost / p.shortAmt : 0);
            String market = money(products.get(e.getKey())[0]);
            rows.add(map("prod_code", e.getKey(), "long_amt", amount(p.longAmt), "short_amt", amount(p.shortAmt),
                    "can_use_long", amount(p.longAmt), "can_use_short", amount(p.shortAmt),
                    "day_open_long", amount(p.openLong), "day_open_short", amount(p.openShort),
                    "day_cov_long", amount(p.covLong), "day_cov_short", amount(p.covShort),
                    "long_open_price", longPrice, "short_open_price", shortPrice,
                    "long_posi_price", longPrice, "short_posi_price", shortPrice,
                    "last_settle_price", market, "day_settle_price", market));
        }
        return rows;
    }

    private Map<String, Object> settlement(String date) {
        List<Map<String, Object>> fund = new ArrayList<>();
        List<Map<String, Object>> detail = new ArrayList<>();
        if (today().equals(date)) {
            Map<String, Object> row = funds();
            row.putAll(map("last_bal", money(account.balance), "margin", row.get("posi_margin")));
            fund.add(row);
            detail.add(map("in_bal", money(inBal), "out_bal", money(outBal), "exch_fare", money(fees),
                    "cash_balance", row.get("curr_bal")));
        }
        return ok(map("AcctSettleFund", fund, "AcctSettleFundDetail", detail));
    }

    private Map<String, Object> funds() {
        double balance = balance();
        double margin = margin();
        return map("curr_bal", money(balance), "curr_can_use", money(balance - margin),
                "curr_can_get", money(balance - margin), "in_bal", money(inBal), "out_bal", money(outBal),
                "real_buy", "0.00", "real_sell", "0.00", "exch_fare", money(fees),
                "posi_margin", money(margin), "froz_bal", "0.00", "exch_froz_bal", "0.00");
    }

    private double balance() {
        return account.balance + inBal - outBal - fees;
    }

    /** Margin that open positions hold: their cost times the unit and the product's margin ratio. */
    private double margin() {
        double margin = 0;
        for (Map.Entry<String, Position> e : positions.entrySet()) {
            double unit = products.get(e.getKey())[1];
            margin += e.getValue().longCost * unit * ratio(e.getKey(), true)
                    + e.getValue().shortCost * unit * ratio(e.getKey(), false);
        }
        return margin;
    }

    /** Fare type 105 is the long margin ratio, 125 the short one, and 103 adds to both. */
    private double ratio(String prod, boolean buy) {
        return rate(prod, buy ? "105" : "125") + rate(prod, "103");
    }

    private double rate(String prod, String fareType) {
        double sum = 0;
        for (Map<String, Object> row : rates) {
            if (prod.equals(row.get("prod_code")) && fareType.equals(row.get("fare_type"))) {
                sum += num((String) row.get("fare_value"));
            }
        }
        return sum;
    }

    private static String exchType(Order o) {
        return o.open ? (o.buy ? "1" : "2") : (o.buy ? "3" : "4");
    }

    private static Map<String, Object> page(List<Map<String, Object>> rows) {
        return map("curr_page", "1", "page_count", "1", "query_value", rows);
    }

    private static Map<String, Object> ok(Object data) {
        return map("rsp_code", "HJ0000", "rsp_msg", "成功", "data", data);
    }

    private static Map<String, Object> error(String code, String msg) {
        return map("rsp_code", code, "rsp_msg", msg);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String amount(double value) {
        return String.valueOf((long) value);
    }

    private String next() {
        return String.format("%08d", ++seq);
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("HHmmss").format(new Date());
    }

    private static byte[] md5(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5Hex(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : md5(text)) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
