package com.prilefen.trn.webservice.serializer.request.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prilefen.trn.webservice.serializer.response.Transaction;

import java.util.List;

/**
 * Answer of the customer calls. The transaction history and the name visibility are kept on the
 * device only, so they are transient.
 */
public class CustomerInfo {
    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("statusCode")
    private int statusCode;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("customer")
    private Customer customer;
    private transient List<Transaction> transactionHistories;
    private transient boolean nameVisibility;

    /** A failure built here (not found, HTTP error, no connection) carries a message to show. */
    public CustomerInfo(boolean success) {
        this.success = success;
        if (!success) message = "اطلاعات مشتری دریافت نشد، دوباره تلاش کنید";
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public Customer getCustomer() {
        return customer;
    }

    public List<Transaction> getTransactionHistories() {
        return transactionHistories;
    }

    public void setTransactionHistories(List<Transaction> transactionHistories) {
        this.transactionHistories = transactionHistories;
    }

    public void setNameVisibility(boolean nameVisibility) {
        this.nameVisibility = nameVisibility;
    }

    @Override
    public String toString() {
        return "CustomerInfo{" +
                "success=" + success +
                ", statusCode=" + statusCode +
                ", message='" + message + '\'' +
                '}';
    }
}
