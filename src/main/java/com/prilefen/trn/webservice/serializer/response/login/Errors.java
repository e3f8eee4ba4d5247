/*
 * One entry of the login answer's errors list; Gson fills only its description text.
 */
package com.prilefen.trn.webservice.serializer.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Errors {
    @Expose
    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }
}
