package com.application.services.partner.data.model.customerinfoaccess

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The trailing comma is legal Kotlin; every field defaults to null when absent.
 */
data class UnregisterForm(
    @Expose @SerializedName("btn_text")
    val btnText: String? = null,
    @Expose @SerializedName("description")
    val description: String? = null,
    @Expose @SerializedName("page_title")
    val pageTitle: String? = null,
) {
    /** The form's title, button text and header line, under the names the sheet's observer reads. */
    val title: String? get() = pageTitle
    val buttonText: String? get() = btnText
    val header: String? get() = description
}
