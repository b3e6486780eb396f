/*
 * Optional text with an optional style string, each read from its same-named JSON key and null
 * when absent.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubPageSubText(
    @SerializedName("text")
    @Expose
    val text: String? = null,
    @SerializedName("style")
    @Expose
    val style: String? = null
)
