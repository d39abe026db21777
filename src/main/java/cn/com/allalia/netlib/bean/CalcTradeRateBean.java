/*
 * Holds the open-more and open-empty hand counts and prices as strings, plus two margin ratios,
 * exchUnit and measureUnit. toString prints all eight fields for logging.
 */
package cn.com.allalia.netlib.bean;

public class CalcTradeRateBean {
    /**
     * The string fields start as "--", so an unset value reads as "--" rather than null; the
     * numeric fields start at zero.
     */
    public String openMoreHand = "--";
    public String openMorePrice = "--";
    public String openEmptyHand = "--";
    public String openEmptyPrice = "--";
    public double marginRatioMore;
    public double marginRatioEmpty;
    public int exchUnit;
    public float measureUnit;

    @Override
    public String toString() {
        return "CalcTradeRateBean{" +
                "openMoreHand='" + openMoreHand + '\'' +
                ", openMorePrice='" + openMorePrice + '\'' +
                ", openEmptyHand='" + openEmptyHand + '\'' +
                ", openEmptyPrice='" + openEmptyPrice + '\'' +
                ", marginRatioMore=" + marginRatioMore +
                ", marginRatioEmpty=" + marginRatioEmpty +
                ", exchUnit=" + exchUnit +
                ", measureUnit=" + measureUnit +
                '}';
    }
}
