/*
 * Parses text to a double and falls back to a default on failure.
 */
package cn.com.allalia.netlib.prefs;

/**
 * DoubleParser
 */
public class DoubleParser
{
    public static double parseOrDefault(String text, double defaultValue)
    {
        double value;
        try {
            // Any failure, such as "abc" or null text, gives defaultValue; parseDouble passes 0 as
            // the default.
            value = Double.valueOf(text);
        } catch (Exception exception) {
            value = defaultValue;
        }
        return value;
    }

    public static double parseDouble(String text)
    {
        return parseOrDefault(text, 0);
    }
}
