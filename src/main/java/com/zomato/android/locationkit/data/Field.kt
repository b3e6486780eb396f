/*
 * Describes one form field from JSON: its id and type, an optional text field, location tags, a
 * contact details snippet and a replacement id. Which of these is set depends on the JSON sent for
 * the field.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2

import java.io.Serializable

data class Field(@SerializedName("id") @Expose private val id: String? = null,
                 @SerializedName("type") @Expose private val type: String? = null,
                 @SerializedName("textfield") @Expose private val textfield: TextField? = null,
                 @SerializedName("location_tags") @Expose private var locationTag: LocationTag? = null,
                 @SerializedName("form_field_snippet_type_2") @Expose private val ofseContactDetails: FormFieldDataType2? = null,
                 @SerializedName("replacement_id") @Expose private val replacementId: String? = null) : Serializable
