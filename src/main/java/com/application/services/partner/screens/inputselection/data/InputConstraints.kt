/*
 * Wraps the list of checkbox constraints read from the JSON field "checkbox"; the list itself is
 * nullable.
 */
package com.application.services.partner.screens.inputselection.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InputConstraints (
    @Expose
    @SerializedName("checkbox")
    val checkboxConstraints: List<CheckBoxConstraints>? = null
)
