/*
 * Gson model for one input entry: its key, title, enabled flag, error message, and default text
 * and value. All of them are nullable.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * defaultText and defaultValue are declared var, so they can be reassigned after parsing. The
 * other four fields are fixed once Gson builds the object.
 */
data class AdsInputs(

    @SerializedName("default_text")
    @Expose
    var defaultText: String? = null,

    @SerializedName("default_value")
    @Expose
    var defaultValue: String? = null,

    @SerializedName("key")
    @Expose
    val key: String? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("is_enabled")
    @Expose
    val isEnabled: Boolean? = null,

    @SerializedName("error_msg")
    @Expose
    val errorMsg: String? = null,
)
