/*
 * Holds border styling that Gson reads from JSON, taking snake_case, camelCase or stroke_ key
 * spellings, and is parcelable through the Parcelize plugin. Corner radii are built on demand from
 * the private per-corner index list, which is turned into pixel sizes through the app-wide
 * context.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.uikit.utils.AppContextHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BorderConfig(

        @Expose
        @SerializedName("corner_radius", alternate = ["cornerRadius"])
        val cornerRadius: Int? = null,

        @Expose
        @SerializedName("border_width", alternate = ["stroke_width", "borderWidth"])
        val borderWidth: Int? = null,

        @Expose
        @SerializedName("border_color", alternate = ["stroke_color", "borderColor"])
        val borderColor: ColorConfig? = null,

        @Expose
        @SerializedName("corner_config", alternate = ["cornerConfig"])
        private val cornerConfig: List<Int?>? = null,

        ) : Parcelable {

        // Two radii (x and y) per corner; null unless exactly four corners are configured.
        fun getCornerDimensions(): ArrayList<Float>? {
                return cornerConfig?.let {
                        // A list of three or five entries gives the same null as a missing list,
                        // not partial radii.
                        if (it.size != 4) return@let null
                        val cornerList = arrayListOf<Float>()
                        it.forEach { cornerConfigIndex ->
                                val spacingValue =
                                        SpacingConfig.getDimenForIndex(cornerConfigIndex)
                                        // Each index becomes one pixel dimension that is added
                                        // twice, once per axis, so four indices give eight floats
                                        // in list order.
                                        AppContextHolder.mContext.resources.getDimension(spacingValue)
                                        .apply { cornerList.addAll(listOf(this, this)) }
                        }
                        return@let cornerList
                }
        }

}
