/*
 * Serializable record of a finished payment. It holds the payment type and title, the split
 * between pos, cash and qr, the bill id, card-terminal fields such as terminalNo, rrn, maskedPan
 * and panHash, creation time, amounts, customer, credit and a lat/lon position. Almost every value
 * comes in through the 26-argument constructor. Only customerPhone and serverID start unset, as
 * null and 0, and have to be filled through their setters. Several setters are overloaded with int
 * and long forms that write the same field.
 */
package com.prilefen.trn.dto;

import java.io.Serializable;

public class FinishTransactionDto implements Serializable {
    private String customerPhone;
    private boolean isOpen;
    private int paymentType;
    private String typeTitle;
    /**
     * pos, cash and customerID each have both an int and a long setter. Java picks the overload by
     * the argument's static type, and both forms store into this long field.
     */
    private long pos, cash, off, amount, final_amount, customerID, credit, qr;
    private int billID;
    /**
     * All stored exactly as received. Nothing here checks their format.
     */
    private String terminalNo, merchantId, posSerial, reserveNumber, traceNumber, rrn,
            reference, maskedPan, panHash, serial;
    private long create_at;
    /**
     * Not a constructor argument, so it reads 0 until setServerID is called.
     */
    private int serverID;
    private boolean isCreditUsed;
    private float lat, lon;

    /**
     * The argument order differs from the field order. For example, qr and the lat/lon pair come
     * last, while off, amount and final_amount come after create_at. Callers have to match this
     * order position by position, because many neighbouring arguments share a type.
     */
    public FinishTransactionDto(boolean isOpen, int paymentType, String typeTitle, long pos, long cash,
                                int billID, String terminalNo, String merchantId, String posSerial,
                                String reserveNumber, String traceNumber, String rrn, String reference,
                                String maskedPan, String panHash, long create_at, long off, long amount,
                                long final_amount, long customerID, boolean isCreditUsed, long credit, String serial,
                                long qr, float lat, float lon) {
        // Assignments do not follow argument order. That is harmless because each one is
        // independent.
        this.isOpen = isOpen;
        this.qr = qr;
        this.paymentType = paymentType;
        this.typeTitle = typeTitle;
        this.pos = pos;
        this.cash = cash;
        this.billID = billID;
        this.terminalNo = terminalNo;
        this.merchantId = merchantId;
        this.posSerial = posSerial;
        this.reserveNumber = reserveNumber;
        this.traceNumber = traceNumber;
        this.rrn = rrn;
        this.reference = reference;
        this.maskedPan = maskedPan;
        this.panHash = panHash;
        this.create_at = create_at;
        this.off = off;
        this.amount = amount;
        this.final_amount = final_amount;
        this.customerID = customerID;
        this.isCreditUsed = isCreditUsed;
        this.credit = credit;
        this.serial = serial;
        this.lat = lat;
        this.lon = lon;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    /**
     * Chosen when the argument is a long. An int argument picks the setCustomerID(int) overload
     * instead, with the same effect.
     */
    public void setCustomerID(long customerID) {
        this.customerID = customerID;
    }

    public float getLat() {
        return lat;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public float getLon() {
        return lon;
    }

    public void setLon(float lon) {
        this.lon = lon;
    }

    public int getServerID() {
        return serverID;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    /**
     * The long overload. setPos(int) is chosen for int arguments and also writes this field.
     */
    public void setPos(long pos) {
        this.pos = pos;
    }

    /**
     * The long overload. setCash(int) is the int counterpart and writes the same field.
     */
    public void setCash(long cash) {
        this.cash = cash;
    }

    public long getQr() {
        return qr;
    }

    public void setQr(long qr) {
        this.qr = qr;
    }

    public long getCustomerID() {
        return customerID;
    }

    /**
     * The int value widens into the long field, for example 42 is stored as 42L.
     */
    public void setCustomerID(int customerID) {
        this.customerID = customerID;
    }

    public boolean isCreditUsed() {
        return isCreditUsed;
    }

    public void setCreditUsed(boolean creditUsed) {
        isCreditUsed = creditUsed;
    }

    public long getCredit() {
        return credit;
    }

    public void setCredit(long credit) {
        this.credit = credit;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public long getOff() {
        return off;
    }

    public void setOff(long off) {
        this.off = off;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getFinal_amount() {
        return final_amount;
    }

    public void setFinal_amount(long final_amount) {
        this.final_amount = final_amount;
    }

    public long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public int getBillID() {
        return billID;
    }

    public void setBillID(int billID) {
        this.billID = billID;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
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

    /**
     * Selected for int arguments. It widens the value into the same long field that setPos(long)
     * writes.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

    public long getCash() {
        return cash;
    }

    /**
     * Selected for int arguments. It stores into the same long cash field as the long overload.
     */
    public void setCash(int cash) {
        this.cash = cash;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getPosSerial() {
        return posSerial;
    }

    public void setPosSerial(String posSerial) {
        this.posSerial = posSerial;
    }

    public String getReserveNumber() {
        return reserveNumber;
    }

    public void setReserveNumber(String reserveNumber) {
        this.reserveNumber = reserveNumber;
    }

    public String getTraceNumber() {
        return traceNumber;
    }

    public void setTraceNumber(String traceNumber) {
        this.traceNumber = traceNumber;
    }

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public void setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
    }

    public String getPanHash() {
        return panHash;
    }

    public void setPanHash(String panHash) {
        this.panHash = panHash;
    }

    @Override
    public String toString() {
        // Lists every field except customerPhone. Text fields are shown in single quotes, so a
        // null prints as 'null' and an empty string as ''.
        return "FinishTransactionDto{" +
                "isOpen=" + isOpen +
                ", paymentType=" + paymentType +
                ", typeTitle='" + typeTitle + '\'' +
                ", pos=" + pos +
                ", cash=" + cash +
                ", billID=" + billID +
                ", terminalNo='" + terminalNo + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", posSerial='" + posSerial + '\'' +
                ", reserveNumber='" + reserveNumber + '\'' +
                ", traceNumber='" + traceNumber + '\'' +
                ", rrn='" + rrn + '\'' +
                ", reference='" + reference + '\'' +
                ", maskedPan='" + maskedPan + '\'' +
                ", panHash='" + panHash + '\'' +
                ", create_at=" + create_at +
                ", off=" + off +
                ", amount=" + amount +
                ", final_amount=" + final_amount +
                ", customerID=" + customerID +
                ", isCreditUsed=" + isCreditUsed +
                ", credit=" + credit +
                ", serverID=" + serverID +
                ", qr=" + qr +
                ", lat=" + lat +
                ", lon=" + lon +
                ", serial='" + serial + '\'' +
                '}';
    }
}
