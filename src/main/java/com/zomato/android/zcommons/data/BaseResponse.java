/*
 * Gson model of a response status envelope. isSuccess is true only when status equals "success"
 * ignoring case, and Container wraps the envelope under a "response" key.
 */
package com.zomato.android.zcommons.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    @Expose
    @SerializedName("code")
    String code;

    @Expose
    @SerializedName("message")
    String message = "";

    @Expose
    @SerializedName("status")
    String status = "";

    public final boolean isSuccess() {
        return status.equalsIgnoreCase("success");
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("response")
        private BaseResponse response = new BaseResponse();

    }
}
