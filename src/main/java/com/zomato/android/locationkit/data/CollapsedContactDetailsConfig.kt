/*
 * Describes the collapsed state of a contact details block, parsed by Gson from JSON with a title,
 * subtitle, left image, background colour, id, right icon and a default-view flag. When every
 * constructor parameter has a default, Kotlin also gives the class a no-argument constructor, so
 * keys missing from the JSON keep their defaults.
 */
package com.zomato.android.locationkit.data

import com.application.services.partner.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

import java.io.Serializable

data class CollapsedContactDetailsConfig(
    @SerializedName("title") @Expose private val title: TextData2? = null,
    @SerializedName("subtitle") @Expose private val subtitle: TextData2? = null,
    @SerializedName("left_image") @Expose private val leftImage: ImageData2? = null,
    @SerializedName("bg_color") @Expose private val bgColor: ColorData? = null,
    @SerializedName("id") @Expose private val id: String? = null,
    @SerializedName("right_icon") @Expose private val rightIcon: IconData? = null,
    @SerializedName("is_default_view") @Expose private var isDefaultView: Boolean? = null,
    val layoutConfig: LayoutConfigData? = LayoutConfigData(vertical_spacing = R.dimen.dimen_12,
        horizontal_spacing = R.dimen.dimen_12)
) : Serializable
