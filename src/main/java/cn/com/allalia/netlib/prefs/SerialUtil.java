/*
 * Makes a time-based serial number; with the prefix option it adds the trade account number in
 * front, trims to 17 characters, then adds an "N".
 */
package cn.com.allalia.netlib.prefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.com.allalia.netlib.function.SessionManager;

public class SerialUtil {
    /**
     * 获取唯一流水号
     *
     * @param addPrefix 是否需要加 N前缀
     */
    public static String createSerialNo(boolean addPrefix) {
        // Hours, minutes, seconds and unpadded milliseconds, so 14:03:07.045 gives "14030745". Two
        // calls in the same millisecond give the same value.
        SimpleDateFormat format = new SimpleDateFormat("HHmmssS", Locale.getDefault());
        String no = format.format(new Date(System.currentTimeMillis()));
        String rs = no;
        if (addPrefix) {
            rs = SessionManager.getInstance().getTdAcctNo() + no;
            // Keeps the last 17 characters once the joined text reaches 18, so with the "N" the
            // result is at most 18 long. Example: account "1234567890" plus "14030745" is 18
            // characters and is trimmed to "23456789014030745", giving "N23456789014030745".
            if (rs.length() >= 18) {
                rs = rs.substring(rs.length() - 17);
            }
            rs = "N" + rs;
        }
        return rs;
    }
}
