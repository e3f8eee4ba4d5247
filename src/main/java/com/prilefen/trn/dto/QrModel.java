/*
 * Holds the data for one QR payment: the value to encode, a token for the QR, and the final
 * amount. All three are set by the constructor and can each be replaced through its setter.
 */
package com.prilefen.trn.dto;

public class QrModel {
    private String qrValue, qrToken;
    private long finalAmount;

    public QrModel(String qrValue, String qrToken, long finalAmount) {
        this.qrValue = qrValue;
        this.qrToken = qrToken;
        this.finalAmount = finalAmount;
    }

    public String getQrValue() {
        return qrValue;
    }

    public void setQrValue(String qrValue) {
        this.qrValue = qrValue;
    }

    public String getQrToken() {
        return qrToken;
    }

    public void setQrToken(String qrToken) {
        this.qrToken = qrToken;
    }

    public long getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(long finalAmount) {
        this.finalAmount = finalAmount;
    }

    @Override
    public String toString() {
        // Produces brace-wrapped text with the two strings in single quotes, for example
        // {qrValue='a', qrToken='b', finalAmount=100}. A null field prints as 'null'.
        return "{" +
                "qrValue='" + qrValue + '\'' +
                ", qrToken='" + qrToken + '\'' +
                ", finalAmount=" + finalAmount +
                '}';
    }
}
