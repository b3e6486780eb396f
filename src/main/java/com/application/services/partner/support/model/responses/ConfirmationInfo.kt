package com.application.services.partner.support.model.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Texts of the tape order confirmation: the detail title and the footer; either may be missing.
 */
data class ConfirmationInfo(
        @Expose
        @SerializedName("title")
        val title: String?,

        @Expose
        @SerializedName("footer")
        val footer: String?
)
