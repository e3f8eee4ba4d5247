/*
 * Holds one bill's report values, which FragmentPrintSample reads to fill the printed receipt that
 * A75.print sends to the printer. The constructor sets every field, and every field has a plain
 * getter and setter. Serializable lets the object travel in a Bundle or Intent, and the Gson
 * annotations name its JSON keys.
 */
package com.prilefen.trn.pos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FactorsReportSerializer implements Serializable {
    @Expose
    @SerializedName("amount")
    private long amount;
    @Expose
    @SerializedName("finalAmount")
    private long finalAmount;
    @Expose
    @SerializedName("tax")
    private long tax;
    @Expose
    @SerializedName("off")
    private long off;
    /**
     * The receipt does not print ts or date; toViewA75 prints the current date and time instead.
     */
    @Expose
    @SerializedName("ts")
    private long ts;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("serial")
    private String serial;
    @Expose
    @SerializedName("clientID")
    private int clientID;
    @Expose
    @SerializedName("cancel")
    private boolean cancel;
    @Expose
    @SerializedName("delivery")
    private String delivery;
    @Expose
    @SerializedName("comment")
    private String comment;
    /**
     * pos, cash and credit are stored as given; nothing here checks that they add up to
     * finalAmount.
     */
    @Expose
    @SerializedName("pos")
    private long pos;
    @Expose
    @SerializedName("cash")
    private long cash;
    @Expose
    @SerializedName("credit")
    private long credit;
    private long userCredit;
    private String customerName;
    /**
     * A null phone keeps the phone line off the receipt; otherwise the phone is printed masked.
     */
    private String customerPhone;
    /**
     * A value of 0 keeps the customer-code line off the receipt.
     */
    private long customerCode;
    private String customerAddress;

    /**
     * Parameter names differ from the fields they fill: usersCredit sets userCredit, and the
     * subscriber values set the customer fields. Arguments are stored as given with no checks, so
     * null strings stay null.
     */
    public FactorsReportSerializer(long amount, long finalAmount, long tax, long off, long ts, String date, String serial,
                                   int clientID, boolean cancel, String delivery, String comment, long pos, long cash, long credit, long usersCredit,
                                   String subscriberName, String subscriberPhone, long subscriberCode, String customerAddress) {
        this.customerAddress = customerAddress;
        this.customerCode = subscriberCode;
        this.customerName = subscriberName;
        this.customerPhone = subscriberPhone;
        this.userCredit = usersCredit;
        this.amount = amount;
        this.finalAmount = finalAmount;
        this.tax = tax;
        this.off = off;
        this.ts = ts;
        this.date = date;
        this.serial = serial;
        this.clientID = clientID;
        this.cancel = cancel;
        this.delivery = delivery;
        this.comment = comment;
        this.pos = pos;
        this.cash = cash;
        this.credit = credit;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public long getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(long customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(long finalAmount) {
        this.finalAmount = finalAmount;
    }

    public long getUserCredit() {
        return userCredit;
    }

    public void setUserCredit(long userCredit) {
        this.userCredit = userCredit;
    }

    public long getTax() {
        return tax;
    }

    public void setTax(long tax) {
        this.tax = tax;
    }

    public long getOff() {
        return off;
    }

    public void setOff(long off) {
        this.off = off;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public int getClientID() {
        return clientID;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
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

    public long getCredit() {
        return credit;
    }

    public void setCredit(long credit) {
        this.credit = credit;
    }

    /**
     * Lists every field but customerAddress; string fields are wrapped in single quotes, so a null
     * one prints as 'null'.
     */
    @Override
    public String toString() {
        return "FactorsReportSerializer{" +
                "amount=" + amount +
                ", finalAmount=" + finalAmount +
                ", tax=" + tax +
                ", off=" + off +
                ", ts=" + ts +
                ", date='" + date + '\'' +
                ", serial='" + serial + '\'' +
                ", clientID=" + clientID +
                ", cancel=" + cancel +
                ", delivery='" + delivery + '\'' +
                ", comment='" + comment + '\'' +
                ", pos=" + pos +
                ", cash=" + cash +
                ", credit=" + credit +
                ", userCredit=" + userCredit +
                ", customerName='" + customerName + '\'' +
                ", customerPhone='" + customerPhone + '\'' +
                ", customerCode=" + customerCode +
                '}';
    }
}
