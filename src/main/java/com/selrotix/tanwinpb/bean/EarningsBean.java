package com.selrotix.tanwinpb.bean;

/**
 * Earning totals as decimal text, such as "12.50".
 */
public class EarningsBean {

    /**
     * Amounts are kept as text; new BigDecimal("12.50") keeps the trailing zero and the exact
     * cents.
     */
    private String amount;
    private String balance;

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }
}
