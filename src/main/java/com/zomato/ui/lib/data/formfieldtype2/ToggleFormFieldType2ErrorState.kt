/*
 * Carries the error text and the ids of the snippet and input field it targets. Each stays null
 * when its JSON key is absent.
 */
package com.zomato.ui.lib.data.formfieldtype2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, so a FormFieldDataType2 that holds it in errorState stays Java-serializable.
 */
data class ToggleFormFieldType2ErrorState(
    @Expose @SerializedName("text") val errorText: String? = null,
    @Expose @SerializedName("snippet_id") val snippetId: String? = null,
    @Expose @SerializedName("input_field_id") val inputFieldId: String? = null
) : Serializable
