/*
 * Base for API replies: status, message, a private hint and optional dialog data, each read from
 * its JSON key. Being open, subclasses add fields on top of these.
 */
package com.application.services.partner.data.model

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("hint") private val hint: String? = null,
    @SerializedName("dialog") @Expose val dialogData: DialogData? = null
)
