/*
 * Holds one checkbox form field that Gson reads from JSON, exposing its title and background color
 * through the shared provider interfaces. isChecked holds the tick state on the client.
 */
package com.zomato.ui.lib.data.form

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Equality and hashCode cover every constructor property, isChecked included, so the same field
 * compares unequal before and after ticking.
 */
data class FormFieldCheckBoxData(
    @Expose @SerializedName("id") private val fieldId: String? = null,
    @Expose @SerializedName("is_mandatory") private val isMandatoryField: Boolean? = false,
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @JvmField var isChecked: Boolean = false
) : TitleProvider, BackgroundColorProvider, Serializable
