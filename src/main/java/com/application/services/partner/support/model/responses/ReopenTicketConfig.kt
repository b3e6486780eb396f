/*
 * Gson model for a reopen-ticket option: an icon, a title and an action, each a nullable string
 * read from the same-named JSON key.
 */
package com.application.services.partner.support.model.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReopenTicketConfig(
        @Expose
        @SerializedName("icon")
        val icon: String?,

        @Expose
        @SerializedName("title")
        val title: String?,

        @Expose
        @SerializedName("action")
        val action: String?
)
