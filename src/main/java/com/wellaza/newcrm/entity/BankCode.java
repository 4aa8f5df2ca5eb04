package com.wellaza.newcrm.entity;

/**
 * 银行名称与银行编号
 */
public class BankCode {
    public String bankName;
    /**
     * An int, so leading zeros in a bank code are not kept.
     */
    public int bankCode;

    public BankCode(String bankName, int bankCode) {
        this.bankName = bankName;
        this.bankCode = bankCode;
    }

    /**
     * Label shown in the bank-code picker and its text view, e.g. "招商银行(1)".
     */
    @Override
    public String toString() {
        // The picker shows this string, so changing the format changes what users see.
        return bankName + "(" + bankCode + ")";
    }
}
