/*
 * Describes a colour gradient from JSON and supplies the resolved colour ints and a
 * GradientDrawable orientation for it. resolveColors pads a missing or single colour to two stops
 * and fills unresolved entries with the app's primary colour. The parcel layout is the type
 * string, then a list presence flag, the count and a flag for each element.
 */
package com.application.services.partner.ui.snippet.model

import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZMGradientConfig(
    @Expose @SerializedName("type") private val type: String?,
    @Expose @SerializedName("colors") val colors: List<ColorConfig?>?,
) : Parcelable {

    /**
     * One colour becomes two equal stops, so [red] gives [red, red]. With no colours it repeats
     * resolvedDefaultColor twice, or returns an empty list when that is null too. Lists of two or
     * more keep their length, and null entries or colours that fail to resolve become the primary
     * colour.
     */
    fun resolveColors(resolvedDefaultColor: Int?): List<Int> = when {
        colors.isNullOrEmpty() -> if (resolvedDefaultColor != null) listOf(resolvedDefaultColor, resolvedDefaultColor) else emptyList()
        colors.size >= 2 -> colors.map { it?.resolveColor() ?: defaultColor() }
        else -> {
            val singleColor = colors.first()?.resolveColor() ?: defaultColor()
            listOf(singleColor, singleColor)
        }
    }

    /**
     * Resolves colorPrimary against the resources and theme of the context held by
     * AppContextHolder.
     */
    private fun defaultColor() = AppContextHolder.mContext.resources.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme)

    companion object CREATOR : Parcelable.Creator<ZMGradientConfig> {
        override fun createFromParcel(parcel: Parcel) = ZMGradientConfig(
            type = parcel.readString(),
            colors = if (parcel.readInt() == 0) null else mutableListOf<ColorConfig?>().apply {
                // A count of 0 makes the range 1..0 empty, which gives an empty but non-null list.
                val size = parcel.readInt()
                for (i in 1..size) {
                    add(if (parcel.readInt() == 0) null else ColorConfig.createFromParcel(parcel))
                }
            },
        )

        override fun newArray(size: Int) = arrayOfNulls<ZMGradientConfig?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)

        if (colors != null) {
            out.writeInt(1)

            out.writeInt(colors.size)
            for (element in colors) {
                if (element != null) {
                    out.writeInt(1)
                    element.writeToParcel(out, flags)
                } else {
                    out.writeInt(0)
                }
            }

        } else {
            out.writeInt(0)
        }
    }

    /**
     * Maps the type string to an orientation; null or any unknown string falls back to LEFT_RIGHT,
     * the same as "left_right".
     */
    val orientation: GradientDrawable.Orientation
        get() = when (type) {
            "left_right" -> GradientDrawable.Orientation.LEFT_RIGHT
            "bottom_top" -> GradientDrawable.Orientation.BOTTOM_TOP
            "right_left" -> GradientDrawable.Orientation.RIGHT_LEFT
            "top_bottom" -> GradientDrawable.Orientation.TOP_BOTTOM
            "bl_tr" -> GradientDrawable.Orientation.BL_TR
            "br_tl" -> GradientDrawable.Orientation.BR_TL
            "tl_br" -> GradientDrawable.Orientation.TL_BR
            "tr_bl" -> GradientDrawable.Orientation.TR_BL
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }

}
