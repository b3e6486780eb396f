/*
 * Gson model for one checkbox constraint entry: a nullable id with nullable integer min and max
 * values.
 */
package com.application.services.partner.screens.inputselection.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckBoxConstraints (
    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("min")
    val min: Int? = null,

    @Expose
    @SerializedName("max")
    val max: Int? = null
)
