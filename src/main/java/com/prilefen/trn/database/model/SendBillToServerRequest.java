/*
 * A bill row in the Room table that also serves as the upload body. The constructor takes what is
 * known when the bill is finished. Customer name, pin, factor time, server id, items and the
 * server's answer arrive later through setters and stay null or zero until then.
 * PaymentInfoConvertor turns paymentInfo and items into text columns.
 */
package com.prilefen.trn.database.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.prilefen.trn.webservice.serializer.request.PaymentInfo;

import java.io.Serializable;
import java.util.List;

/**
 * A finished bill kept until the server has it; also the JSON body of the order upload, under the
 * field names. The uuid (the payment's rrn) is the key, so saving the same bill again replaces it.
 */
@Entity
public class SendBillToServerRequest implements Serializable {
    @PrimaryKey
    @NonNull
    private String uuid;
    /**
     * lat and lon are floats, so each keeps only about seven significant digits.
     */
    private float lat;
    private float lon;
    private long off;
    /**
     * The money fields are longs, so they hold whole numbers only.
     */
    private long amount;
    private long finalAmount;
    private boolean isOpen;
    private int staffID;
    // Seconds.
    private long createAt;
    private PaymentInfo paymentInfo;
    private long customerID;
    private String customerName;
    private String customerPhone;
    private boolean useCredit;
    private long credit;
    private String pin;
    private long factorCreateTime;
    private int serverID;
    private int billID;
    /**
     * Stored as JSON text through PaymentInfoConvertor; a null list stays a null column.
     */
    private List<String> items;
    // What the server answered the last upload; kept with a bill it did not accept.
    private String serverResponse;

    /**
     * The parameter order differs from the field order, and neighbours share types (long amount,
     * finalAmount and off; boolean useCredit and isOpen). Swapped arguments therefore compile
     * without error, so check call sites against this signature.
     */
    public SendBillToServerRequest(String customerPhone, long amount, long finalAmount, long off, int staffID, long createAt,
                                   PaymentInfo paymentInfo, long customerID, boolean useCredit, long credit, boolean isOpen,
                                   int billID, @NonNull String uuid, float lat, float lon) {
        this.customerPhone = customerPhone;
        this.amount = amount;
        this.finalAmount = finalAmount;
        this.off = off;
        this.staffID = staffID;
        this.createAt = createAt;
        this.paymentInfo = paymentInfo;
        this.customerID = customerID;
        this.useCredit = useCredit;
        this.credit = credit;
        this.isOpen = isOpen;
        this.billID = billID;
        this.uuid = uuid;
        this.lat = lat;
        this.lon = lon;
    }

    @NonNull
    public String getUuid() {
        return uuid;
    }

    public float getLat() {
        return lat;
    }

    public float getLon() {
        return lon;
    }

    public long getOff() {
        return off;
    }

    public long getAmount() {
        return amount;
    }

    public long getFinalAmount() {
        return finalAmount;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public int getStaffID() {
        return staffID;
    }

    public long getCreateAt() {
        return createAt;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public long getCustomerID() {
        return customerID;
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

    public boolean isUseCredit() {
        return useCredit;
    }

    public long getCredit() {
        return credit;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public long getFactorCreateTime() {
        return factorCreateTime;
    }

    public void setFactorCreateTime(long factorCreateTime) {
        this.factorCreateTime = factorCreateTime;
    }

    public int getServerID() {
        return serverID;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public int getBillID() {
        return billID;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public String getServerResponse() {
        return serverResponse;
    }

    public void setServerResponse(String serverResponse) {
        this.serverResponse = serverResponse;
    }

    /**
     * Leaves out lat, lon, staffID, customerName, pin, factorCreateTime, serverID and items;
     * paymentInfo prints through its own toString.
     */
    @Override
    public String toString() {
        return "SendBillToServerRequest{uuid='" + uuid + "', billID=" + billID + ", amount=" + amount
                + ", finalAmount=" + finalAmount + ", off=" + off + ", credit=" + credit + ", useCredit=" + useCredit
                + ", customerID=" + customerID + ", customerPhone='" + customerPhone + "', isOpen=" + isOpen
                + ", createAt=" + createAt + ", paymentInfo=" + paymentInfo + ", serverResponse='" + serverResponse + "'}";
    }
}
