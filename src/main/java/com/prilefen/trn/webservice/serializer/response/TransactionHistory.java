/*
 * Gson fills this history answer from JSON; transactions stays null when its key is absent, and
 * getTransactions returns that null as is. Only success can be changed after parsing, through
 * setSuccess.
 */
package com.prilefen.trn.webservice.serializer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class is for retrofit response of a customer's transaction history
 */
public class TransactionHistory {
    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("statusCode")
    private int statusCode;
    @Expose
    @SerializedName("transactions")
    private List<Transaction> transactions;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }
}
