/*
 * Gson model of the title and button label shown with a subscription's options.
 */
package com.application.services.partner.data.model.notificationsubscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OptionsMeta(
        @SerializedName("title")
        @Expose
        val title: String?,

        @SerializedName("btn_text")
        @Expose
        val buttonText: String?

)
