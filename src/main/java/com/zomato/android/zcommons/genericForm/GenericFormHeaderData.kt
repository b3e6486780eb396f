/*
 * Serializable Gson model for a form header with an optional title, image and top-right icon, each
 * defaulting to null.
 */
package com.zomato.android.zcommons.genericForm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class GenericFormHeaderData(
    @Expose @SerializedName("title") val title: TextData2? = null,
    @Expose @SerializedName("image") val image: ImageData2? = null,
    @Expose @SerializedName("top_right_icon") private val topRightIconData: IconData? = null
) : Serializable
