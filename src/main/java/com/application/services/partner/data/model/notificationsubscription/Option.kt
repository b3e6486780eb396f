package com.application.services.partner.data.model.notificationsubscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Selectable value with its on/off status; either may be null.
 */
data class Option(

    @SerializedName("value")
    @Expose
    val value: String?,

    @SerializedName("status")
    @Expose
    val status: Boolean?

) {
    /** The option's label. */
    val title: String? get() = value

    /** Whether the option is the one switched on. */
    val isEnabled: Boolean? get() = status
}
