/*
 * Formats a double with at least one integer digit and exactly two decimals, for example 1.5 as
 * "1.50".
 */
package cn.com.allalia.netlib.prefs;

import java.text.DecimalFormat;

/**
 * NumberFormatUtil
 */
public class NumberFormatUtil
{
    public static String formatTwoDecimals(double d)
    {
        DecimalFormat dataFormat = new DecimalFormat("#0.00");
        return dataFormat.format(d);
    }
}
