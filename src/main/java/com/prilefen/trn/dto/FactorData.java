/*
 * Serializable holder for the figures of one invoice or checkout. The constructor takes the
 * amount, finalAmount, credit, off and offType values together with the credit-used and validity
 * flags. Customer, payment-split (pos, cash, qr), payment type and state, and PaymentInfo are
 * added later through setters. Fields not given to the constructor start at 0, false or null until
 * their setters are called.
 */
package com.prilefen.trn.dto;

import com.prilefen.trn.webservice.serializer.request.PaymentInfo;

import java.io.Serializable;

public class FactorData implements Serializable {
    private String customerPhone;
    /**
     * All are long, yet setOff, setOffType, setAmount, setFinalAmount and setCredit take an int.
     * Through those setters a value can only be in int range, while the constructor accepts the
     * full long range.
     */
    private long off, offType, amount, finalAmount, credit, customerID, pos, cash, qr;
    private int paymentType;
    private boolean isCreditUsed, isFactorValid;
    private int paymentState;
    private PaymentInfo paymentInfo;

    /**
     * customerPhone, customerID, pos, cash, qr, paymentType, paymentState and paymentInfo are not
     * set here, so they stay at default values until set.
     */
    public FactorData(long off, long offType, long amount, long finalAmount, long credit, boolean isCreditUsed, boolean isFactorValid) {
        this.off = off;
        this.offType = offType;
        this.amount = amount;
        this.finalAmount = finalAmount;
        this.credit = credit;
        this.isCreditUsed = isCreditUsed;
        this.isFactorValid = isFactorValid;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public long getQr() {
        return qr;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public long getCash() {
        return cash;
    }

    public void setCash(long cash) {
        this.cash = cash;
    }

    public void setQr(long qr) {
        this.qr = qr;
    }

    public long getCustomerID() {
        return customerID;
    }

    public void setCustomerID(long customerID) {
        this.customerID = customerID;
    }

    public boolean isFactorValid() {
        return isFactorValid;
    }

    public void setFactorValid(boolean factorValid) {
        isFactorValid = factorValid;
    }

    public long getOff() {
        return off;
    }

    /**
     * The int argument widens to long without change, for example 1500 is stored as 1500L.
     */
    public void setOff(int off) {
        this.off = off;
    }

    public long getOffType() {
        return offType;
    }

    public void setOffType(int offType) {
        this.offType = offType;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(int finalAmount) {
        this.finalAmount = finalAmount;
    }

    public long getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public boolean isCreditUsed() {
        return isCreditUsed;
    }

    public void setCreditUsed(boolean creditUsed) {
        isCreditUsed = creditUsed;
    }

    @Override
    public String toString() {
        // Prints the constructor values plus customerID and qr. customerPhone, paymentType, pos,
        // cash, paymentState and paymentInfo are left out.
        return "FactorData{" +
                "off=" + off +
                ", offType=" + offType +
                ", amount=" + amount +
                ", finalAmount=" + finalAmount +
                ", credit=" + credit +
                ", isCreditUsed=" + isCreditUsed +
                ", isFactorValid=" + isFactorValid +
                ", customerID=" + customerID +
                ", qr=" + qr +
                '}';
    }

    /**
     * Stores the reference as given. Serializing this object also serializes the PaymentInfo it
     * holds.
     */
    public void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public int getPaymentState() {
        return paymentState;
    }

    public void setPaymentState(int paymentState) {
        this.paymentState = paymentState;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }
}
