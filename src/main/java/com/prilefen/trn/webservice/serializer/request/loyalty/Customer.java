/*
 * Loyalty customer read from and sent to the service as JSON, under the keys in each
 * SerializedName.
 */
package com.prilefen.trn.webservice.serializer.request.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A loyalty customer; also the body of the edit call.
 */
public class Customer {
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("credit")
    private long credit;
    @Expose
    @SerializedName("fullName")
    private String fullName;
    @Expose
    @SerializedName("mobile")
    private String mobile;

    /**
     * Lets Gson build the object when it reads a response.
     */
    public Customer() {
    }

    /**
     * Leaves id and credit at 0, so a body built this way sends 0 for both unless setId and
     * setCredit are called first.
     */
    public Customer(String mobile, String fullName) {
        this.mobile = mobile;
        this.fullName = fullName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCredit() {
        return credit;
    }

    public void setCredit(long credit) {
        this.credit = credit;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
