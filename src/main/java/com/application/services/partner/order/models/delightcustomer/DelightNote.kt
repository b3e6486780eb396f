/*
 * Settings for the free-text note: its hint, prefilled text, length bounds, and whether it is
 * required or editable.
 */
package com.application.services.partner.order.models.delightcustomer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The false default for isEditable applies only to Kotlin callers; Gson finds no no-argument
 * constructor here, so it leaves the field null when the key is absent.
 */
data class DelightNote(
    @SerializedName("hint")
    @Expose
    val hint: String?,

    @SerializedName("default_note")
    @Expose
    val defaultNote: String?,

    @SerializedName("min_length")
    @Expose
    val minLength: Int?,

    @SerializedName("max_length")
    @Expose
    val maxLength: Int?,

    @SerializedName("is_mandatory")
    @Expose
    val isMandatory: Boolean?,

    @SerializedName("is_editable")
    @Expose
    val isEditable: Boolean? = false
)
