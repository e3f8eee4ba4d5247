/*
 * Gson fills the active flag and the terminal, key and serial strings from the login answer's
 * ayandehDarInfo object. StandIns.storeSession copies the three strings into settings only when
 * the object is non-null and active is true.
 */
package com.prilefen.trn.webservice.serializer.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * QR payment terminal of the business, part of the login answer.
 */
public class AyandehDarInfo {
    @Expose
    @SerializedName("active")
    private boolean active;
    @Expose
    @SerializedName("terminal")
    private String terminal;
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("serial")
    private String serial;

    public boolean isActive() {
        return active;
    }

    public String getTerminal() {
        return terminal;
    }

    public String getKey() {
        return key;
    }

    public String getSerial() {
        return serial;
    }
}
