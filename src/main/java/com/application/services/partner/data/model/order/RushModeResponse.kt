/*
 * Gson model of a rush mode reply: status, message and optional click action data.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * actionData is nullable with a null default, so a missing "action_data" key leaves it null.
 */
data class RushModeResponse(
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("message")
    @Expose
    val message: String?,
    @SerializedName("action_data")
    @Expose
    val actionData: ClickActionData? = null
)
