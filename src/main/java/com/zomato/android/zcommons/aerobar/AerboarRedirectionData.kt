/*
 * Gson-mapped, Serializable redirect payload with a type, a target, string params and a separate
 * call-to-action target; every field is nullable and defaults to null.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AerboarRedirectionData(
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("redirect_to")
    val redirectTo: String? = null,
    @Expose
    @SerializedName("params")
    val cartParamsMap: HashMap<String, String>? = null,
    @Expose
    @SerializedName("cta_redirect_to")
    val ctaRedirectTo: String? = null
) : Serializable
