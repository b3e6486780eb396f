/*
 * Describes a gradient background as a direction string plus light and dark color lists. Gson
 * fills it from JSON, and it is passed between Android components as a Parcelable. createDrawable
 * picks the color list for the current theme and parses each entry with a fallback color. It then
 * builds a GradientDrawable whose direction comes from the orientation getter, which matches the
 * type string against the companion constants. An optional BgConfigData adds corner radius and
 * stroke, and the Parcel constructor reads fields in the order writeToParcel writes them.
 */
package com.application.services.partner.ui.snippet.model

import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.isDarkMode
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GradientConfig(
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("colors")
    @Expose
    val colors: List<String>?,
    @SerializedName(value = "dark_colors", alternate = ["darkColors"])
    @Expose
    val darkColors: List<String>?
) : Parcelable {

    /**
     * The dark list is used only when dark mode is on and darkColors is non-null. If the chosen
     * list is null the result is a one-entry array of defColor, while an empty list gives an empty
     * array. Each string goes through ColorUtils.parseColorOr with defColor.
     */
    fun createDrawable(defColor: Int, config: BgConfigData?) =
        GradientDrawable(
            orientation, (if (isDarkMode(MerchantApp.getInstance()) && darkColors != null) darkColors else colors)?.map {
                ColorUtils.parseColorOr(defColor, it)
            }?.toIntArray() ?: intArrayOf(defColor)
        ).apply {
            config?.let {
                // cornerRadius and strokeWidth hold dimension resource ids, not pixel values, so
                // both are resolved through the app context's resources. A missing cornerRadius
                // falls back to sushi_spacing_femto.
                this.cornerRadius = AppContextHolder.mContext.resources.getDimension(config.cornerRadius ?: R.dimen.sushi_spacing_femto)
                config.strokeWidth?.run {
                    // this@apply points at the drawable, because inside run the receiver is the
                    // stroke width id; no stroke is set when strokeWidth is null.
                    this@apply.setStroke(
                        AppContextHolder.mContext.resources.getDimensionPixelSize(this),
                        config.strokeColor
                    )
                }
            }
        }

    /**
     * Matching is exact and case-sensitive and accepts both the prefixed and the lowercase short
     * form. "tl_br" gives TL_BR, but "TL_BR" or a null type falls through to LEFT_RIGHT.
     */
    val orientation: GradientDrawable.Orientation
        get() = when (type) {
            BACKGROUND_TYPE_TOP_BOTTOM, TOP_BOTTOM -> GradientDrawable.Orientation.TOP_BOTTOM
            BACKGROUND_TYPE_BOTTOM_TOP, BOTTOM_TOP -> GradientDrawable.Orientation.BOTTOM_TOP
            BACKGROUND_TYPE_LEFT_RIGHT, LEFT_RIGHT -> GradientDrawable.Orientation.LEFT_RIGHT
            BACKGROUND_TYPE_RIGHT_LEFT, RIGHT_LEFT -> GradientDrawable.Orientation.RIGHT_LEFT
            BACKGROUND_TYPE_TOP_LEFT_BOTTOM_RIGHT, TL_BR -> GradientDrawable.Orientation.TL_BR
            BACKGROUND_TYPE_BOTTOM_LEFT_TOP_RIGHT, BL_TR -> GradientDrawable.Orientation.BL_TR
            BR_TL, BACKGROUND_TYPE_BOTTOM_RIGHT_TOP_LEFT -> GradientDrawable.Orientation.BR_TL
            BACKGROUND_TYPE_TOP_RIGHT_BOTTOM_LEFT, TR_BL -> GradientDrawable.Orientation.TR_BL
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }

    /**
     * Reads type, colors and darkColors in write order; a null list written by writeStringList
     * comes back as null from createStringArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeStringList(colors)
        parcel.writeStringList(darkColors)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion serves as the Parcelable creator and holds the accepted type strings that
     * orientation matches against.
     */
    companion object CREATOR : Parcelable.Creator<GradientConfig> {
        const val BACKGROUND_TYPE_LEFT_RIGHT = "BACKGROUND_TYPE_LEFT_RIGHT"
        const val BACKGROUND_TYPE_RIGHT_LEFT = "BACKGROUND_TYPE_RIGHT_LEFT"
        const val BACKGROUND_TYPE_BOTTOM_TOP = "BACKGROUND_TYPE_BOTTOM_TOP"
        const val BACKGROUND_TYPE_TOP_BOTTOM = "BACKGROUND_TYPE_TOP_BOTTOM"
        const val BACKGROUND_TYPE_TOP_LEFT_BOTTOM_RIGHT = "BACKGROUND_TYPE_TOP_LEFT_BOTTOM_RIGHT"
        const val BACKGROUND_TYPE_BOTTOM_LEFT_TOP_RIGHT = "BACKGROUND_TYPE_BOTTOM_LEFT_TOP_RIGHT"
        const val BACKGROUND_TYPE_TOP_RIGHT_BOTTOM_LEFT = "BACKGROUND_TYPE_TOP_RIGHT_BOTTOM_LEFT"
        const val BACKGROUND_TYPE_BOTTOM_RIGHT_TOP_LEFT = "BACKGROUND_TYPE_BOTTOM_RIGHT_TOP_LEFT"

        // without prefix
        const val BR_TL = "br_tl"
        const val BL_TR = "bl_tr"
        const val TL_BR = "tl_br"
        const val TR_BL = "tr_bl"
        const val LEFT_RIGHT = "left_right"
        const val RIGHT_LEFT = "right_left"
        const val TOP_BOTTOM = "top_bottom"
        const val BOTTOM_TOP = "bottom_top"

        override fun createFromParcel(parcel: Parcel): GradientConfig {
            return GradientConfig(parcel)
        }

        override fun newArray(size: Int): Array<GradientConfig?> {
            return arrayOfNulls(size)
        }
    }

}
