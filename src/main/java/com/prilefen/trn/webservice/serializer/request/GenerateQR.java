/*
 * Holds a QR generation request as six plain strings, so amount and durationTime are written as
 * JSON strings, not numbers; the constructor sets all six and the setters let a caller change any
 * before sending.
 */
package com.prilefen.trn.webservice.serializer.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateQR {
    @Expose
    @SerializedName("terminalNumber")
    private String terminalNumber;
    @Expose
    @SerializedName("serialNumber")
    private String serialNumber;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("callBackUrl")
    private String callBackUrl;
    /**
     * Capitalised as both field and JSON key; the constructor and setType assign it without this
     * because the capital T already sets it apart from the lowercase parameter.
     */
    @Expose
    @SerializedName("Type")
    private String Type;
    @Expose
    @SerializedName("durationTime")
    private String durationTime;

    /**
     * Arguments are positional strings in the order terminal, serial, amount, callback URL, type,
     * duration; a null one is left out of the JSON under Gson's default settings.
     */
    public GenerateQR(String terminalNumber, String serialNumber, String amount, String callBackUrl, String type, String durationTime) {
        this.terminalNumber = terminalNumber;
        this.serialNumber = serialNumber;
        this.amount = amount;
        this.callBackUrl = callBackUrl;
        Type = type;
        this.durationTime = durationTime;
    }

    public String getTerminalNumber() {
        return terminalNumber;
    }

    public void setTerminalNumber(String terminalNumber) {
        this.terminalNumber = terminalNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }

    /**
     * Prints every field, showing nulls as the text null.
     */
    @Override
    public String toString() {
        return "GenerateQR{" +
                "terminalNumber='" + terminalNumber + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", amount='" + amount + '\'' +
                ", callBackUrl='" + callBackUrl + '\'' +
                ", Type='" + Type + '\'' +
                ", durationTime='" + durationTime + '\'' +
                '}';
    }
}
