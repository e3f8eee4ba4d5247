/*
 * Carries the payment split and card terminal details sent as the body of the order pay call in
 * ApiInterface. The three amounts are longs and the rest strings; two annotated fields use JSON
 * keys that differ from their names. It implements Serializable, so an instance can also pass
 * between Android components in Intent or Bundle extras, and the no-argument constructor lets it
 * be built empty and filled through setters.
 */
package com.prilefen.trn.webservice.serializer.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentInfo implements Serializable {
    @Expose
    @SerializedName("cash")
    private long cash;
    @Expose
    @SerializedName("pos")
    private long pos;
    /**
     * The qr amount travels under the key ayandehDar, so renaming the field leaves the JSON
     * unchanged but editing this key does not.
     */
    @Expose
    @SerializedName("ayandehDar")
    private long qr;
    @Expose
    @SerializedName("terminalID")
    private String terminalID;
    @Expose
    @SerializedName("maskPan")
    private String maskPan;
    @Expose
    @SerializedName("referenceID")
    private String referenceID;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("panHash")
    private String panHash;

    @Expose
    @SerializedName("traceNumber")
    private String traceNumber;
    @Expose
    @SerializedName("reserveNumber")
    private String reserveNumber;
    /**
     * Field rrn is written under the key rnn; getRrn and setRrn use the field name.
     */
    @Expose
    @SerializedName("rnn")
    private String rrn;
    @Expose
    @SerializedName("posSN")
    private String posSN;
    @Expose
    @SerializedName("merchantId")
    private String merchantId;

    /**
     * These three carry no annotation, but ApiClient's Gson does not filter on Expose, so when set
     * they are written under their own names beside the separate maskPan field.
     */
    private String posSerial;
    private String ref;
    private String maskedPan;

    /**
     * Parameters start qr, pos, cash, the reverse of the field order: new PaymentInfo(5000, 0,
     * 2000, ...) stores qr 5000, pos 0 and cash 2000.
     */
    public PaymentInfo(long qr, long pos, long cash, String terminalID, String maskPan, String referenceID, String description, String panHash, String traceNumber, String reserveNumber, String rrn, String posSN, String merchantId) {
        this.cash = cash;
        this.pos = pos;
        this.terminalID = terminalID;
        this.maskPan = maskPan;
        this.referenceID = referenceID;
        this.description = description;
        this.panHash = panHash;
        this.traceNumber = traceNumber;
        this.reserveNumber = reserveNumber;
        this.rrn = rrn;
        this.posSN = posSN;
        this.merchantId = merchantId;
        this.qr = qr;
    }

    /**
     * Leaves the amounts at 0 and every string null; Gson's default output skips the nulls.
     */
    public PaymentInfo() {
    }

    public long getQr() {
        return qr;
    }

    public void setQr(long qr) {
        this.qr = qr;
    }

    public String getTerminalID() {
        return terminalID;
    }

    public void setTerminalID(String terminalID) {
        this.terminalID = terminalID;
    }

    public String getMaskPan() {
        return maskPan;
    }

    public void setMaskPan(String maskPan) {
        this.maskPan = maskPan;
    }

    public String getReferenceID() {
        return referenceID;
    }

    public void setReferenceID(String referenceID) {
        this.referenceID = referenceID;
    }

    public String getPanHash() {
        return panHash;
    }

    public void setPanHash(String panHash) {
        this.panHash = panHash;
    }

    public String getTraceNumber() {
        return traceNumber;
    }

    public void setTraceNumber(String traceNumber) {
        this.traceNumber = traceNumber;
    }

    public String getReserveNumber() {
        return reserveNumber;
    }

    public void setReserveNumber(String reserveNumber) {
        this.reserveNumber = reserveNumber;
    }

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public String getPosSN() {
        return posSN;
    }

    public void setPosSN(String posSN) {
        this.posSN = posSN;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public long getCash() {
        return cash;
    }

    public void setCash(long cash) {
        this.cash = cash;
    }

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPosSerial(String posSerial) {
        this.posSerial = posSerial;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
    }

    /**
     * getMaskedPan returns the unannotated maskedPan, not the maskPan returned by getMaskPan; this
     * class never copies one into the other.
     */
    public String getPosSerial() {
        return posSerial;
    }

    public String getRef() {
        return ref;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    /**
     * Lists all sixteen fields, the three unannotated ones included, with nulls shown as the text
     * null.
     */
    @Override
    public String toString() {
        return "PaymentInfo{" +
                "cash=" + cash +
                ", pos=" + pos +
                ", qr=" + qr +
                ", terminalID='" + terminalID + '\'' +
                ", maskPan='" + maskPan + '\'' +
                ", referenceID='" + referenceID + '\'' +
                ", description='" + description + '\'' +
                ", panHash='" + panHash + '\'' +
                ", traceNumber='" + traceNumber + '\'' +
                ", reserveNumber='" + reserveNumber + '\'' +
                ", rrn='" + rrn + '\'' +
                ", posSN='" + posSN + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", posSerial='" + posSerial + '\'' +
                ", ref='" + ref + '\'' +
                ", maskedPan='" + maskedPan + '\'' +
                '}';
    }
}
