package com.prilefen.trn.webservice.serializer.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is for retrofit request of a new loyalty customer
 */
public class AddNewCustomerSerializer {
    @Expose
    @SerializedName("fullName")
    private String name;
    @Expose
    @SerializedName("mobile")
    private String mobile;

    public AddNewCustomerSerializer(String name, String mobile) {
        this.name = name;
        this.mobile = mobile;
    }
}
