/*
 * Holds a title, a subtitle and a button's text config read from the JSON key action_button; each
 * may be null.
 */
package com.application.services.partner.order.models

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimeoutAction(
    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("subtitle")
    val subtitle: String?,

    @Expose
    @SerializedName("action_button")
    val actionButton: ZMTextConfig?
)
