/*
 * Pairs the two images a language bottom sheet shows for one option, one for its selected state
 * and one for its unselected state.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import java.io.Serializable

data class LanguageBottomSheetImage(
        @Expose @SerializedName("selected") val selectedImage: ImageData2? = null,
        @Expose @SerializedName("not_selected") val notSelectedImage: ImageData2? = null,
) : Serializable
