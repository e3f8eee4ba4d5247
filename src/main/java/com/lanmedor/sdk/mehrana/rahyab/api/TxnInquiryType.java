package com.lanmedor.sdk.mehrana.rahyab.api;

/**
 * Which transaction a txnInquiry asks about; value goes to the payment app as "txnInquiryType".
 */
public enum TxnInquiryType {
    LAST_TXN(0),
    BY_RESERVE_NUMBER(1);

    public final int value;

    TxnInquiryType(int value) {
        this.value = value;
    }
}
