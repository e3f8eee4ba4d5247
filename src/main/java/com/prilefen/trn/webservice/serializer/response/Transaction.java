/*
 * A read-only history entry filled by Gson: a timestamp and two long amounts, with getters and no
 * setters.
 */
package com.prilefen.trn.webservice.serializer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bill of a customer's history; ts is in epoch seconds.
 */
public class Transaction {
    /**
     * As an int, ts can hold at most 2147483647 seconds.
     */
    @Expose
    @SerializedName("ts")
    private int ts;
    @Expose
    @SerializedName("amount")
    private long amount;
    @Expose
    @SerializedName("finalAmount")
    private long finalAmount;

    public int getTs() {
        return ts;
    }

    public long getAmount() {
        return amount;
    }

    public long getFinalAmount() {
        return finalAmount;
    }
}
