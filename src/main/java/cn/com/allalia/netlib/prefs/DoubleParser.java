package cn.com.allalia.netlib.prefs;

/**
 * DoubleParser
 */
public class DoubleParser
{
    public static double parseOrDefault(String def, double defaultd)
    {
        double numbeTravel;
        try {
            numbeTravel = Double.valueOf(def);
        } catch (Exception exception) {
            numbeTravel = defaultd;
        }
        return numbeTravel;
    }

    public static double parseDouble(String def)
    {
        return parseOrDefault(def, 0);
    }
}
