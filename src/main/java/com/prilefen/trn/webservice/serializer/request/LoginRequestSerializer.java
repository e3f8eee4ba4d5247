/*
 * Login request body sent as JSON through Gson, each field under the key in its SerializedName.
 * The constructor takes username, password, terminal_id and serial_nm in that order.
 */
package com.prilefen.trn.webservice.serializer.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is for retrofit request of login
 */
public class LoginRequestSerializer {
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("terminal_id")
    private String terminal_id;
    @Expose
    @SerializedName("serial_nm")
    private String serial_nm;

    public LoginRequestSerializer(String username, String password, String terminal_id, String serial_nm) {
        this.username = username;
        this.password = password;
        this.terminal_id = terminal_id;
        this.serial_nm = serial_nm;
    }
}
