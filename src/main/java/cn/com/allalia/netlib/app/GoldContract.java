/*
 * Catalogue of tradable contracts, each with a category, a display label and five numeric trading
 * parameters given in constructor order; fromLabel resolves a label string to its constant.
 */
package cn.com.allalia.netlib.app;

import android.support.annotation.NonNull;

public enum GoldContract {

    /**
     * 合约分类说明：
     * 0：保证金
     * 1：实物
     * 4：无
     * DEFAULT_DATA matches AU_TD in every number; only its category (4) and empty label differ.
     */
    DEFAULT_DATA(4, "", 1000, 0.01f, 0.0008f, 0.1f, 0), // 兜底保护
    AG_TD(0, "Ag(T+D)", 1, 1f, 0.0008f, 0.11f, 0),
    AU_TD(0, "Au(T+D)", 1000, 0.01f, 0.0008f, 0.1f, 0),
    MAU_TD(0, "mAu(T+D)", 100, 0.01f, 0.0008f, 0.1f, 0),
    AU_TN1(0, "Au(T+N1)", 100, 0.05f, 0.0008f, 0.1f, 0),
    AU_TN2(0, "Au(T+N2)", 100, 0.05f, 0.0008f, 0.1f, 0),
    /**
     * Every category 1 contract has a marginRate of 1 and a positive minQuantity, while every
     * category 0 contract uses a rate below 1 and a minQuantity of 0.
     */
    PGC30G(1, "PGC30g", 30, 0.01f, 0.0008f, 1, 30),
    AU9999(1, "Au99.99", 10, 0.01f, 0.0008f, 1, 1000),    // 实物
    AU9995(1, "Au99.95", 1000, 0.01f, 0.0008f, 1, 3000),   // 实物
    AU100G(1, "Au100g", 100, 0.01f, 0.0008f, 1, 100),      // 实物
    IAU9999(1, "iAu99.99", 10, 0.01f, 0.0008f, 1, 1000),   // 实物
    AU995(1, "Au99.5", 12500, 0.01f, 0.0008f, 1, 12500),      // 实物
    AU50G(1, "Au50g", 50, 0.01f, 0.0008f, 1, 50),           // 实物
    Pt9995(1, "Pt99.95", 100, 0.01f, 0.0008f, 1, 3000),
    IAU100G(1, "iAu100g", 100, 0.01f, 0.0008f, 1, 100),
    IAU995(1, "iAu99.5", 12500, 0.01f, 0.0008f, 1, 12500),
    AG9999(1, "Ag99.99", 15000, 1f, 0.0008f, 1, 30000),    // 实物
    AG999(1, "Ag99.9", 15000, 1f, 0.0008f, 1, 15000);      // 实物

    /**
     * Fields are public and not final, so assigning one changes it for every holder of that
     * constant.
     */
    public int category;
    public String label;
    public float tradeUnit;
    public float tickSize;
    public float feeRate;
    public float marginRate;
    public int minQuantity;

    GoldContract(int category, String label, float tradeUnit, float tickSize, float feeRate,
                 float marginRate, int minQuantity) {
        this.category = category;
        this.label = label;
        this.tradeUnit = tradeUnit;
        this.tickSize = tickSize;
        this.feeRate = feeRate;
        this.marginRate = marginRate;
        this.minQuantity = minQuantity;
    }

    /**
     * Scans the values in declaration order with a case-sensitive equals and falls back to
     * DEFAULT_DATA, so fromLabel("Au(T+D)") gives AU_TD while "au(t+d)" or an unknown label gives
     * DEFAULT_DATA.
     */
    public static GoldContract fromLabel(@NonNull String label) {
        for (GoldContract contract : GoldContract.values()) {
            if (contract.label.equals(label)) {
                return contract;
            }
        }
        return DEFAULT_DATA;
    }
}
