/*
 * Gson writes the fields as tab_id, kpt_mins, option_id and source; because they are private,
 * Kotlin code outside the class cannot read them back.
 */
package com.application.services.partner.order.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateKptRequest(
    @Expose
    @SerializedName("tab_id")
    private val tabId: String?,

    @Expose
    @SerializedName("kpt_mins")
    private val kptMins: Int?,

    @Expose
    @SerializedName("option_id")
    private val optionId: String?,

    @Expose
    @SerializedName("source")
    private val source: String?
)
