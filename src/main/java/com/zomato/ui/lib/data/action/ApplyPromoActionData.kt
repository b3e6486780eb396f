/*
 * Serializable Gson payload of six optional private fields read from snake_case keys: a form key
 * and value, a zero_amount_error string, a source, postback_params kept as a raw string, and an
 * integer res_id.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to null, so a JSON object with none of these keys still yields an
 * instance.
 */
data class ApplyPromoActionData(

        @SerializedName("form_key")
        @Expose
        private val formKey: String? = null,

        @SerializedName("form_value")
        @Expose
        private val formValue: String? = null,

        @SerializedName("zero_amount_error")
        @Expose
        private val zeroAmountError: String? = null,

        @SerializedName("source")
        @Expose
        private val source: String? = null,

        @SerializedName("postback_params")
        @Expose
        private val postBackParams: String? = null,

        @SerializedName("res_id")
        @Expose
        private val resId: Int? = null

) : Serializable
