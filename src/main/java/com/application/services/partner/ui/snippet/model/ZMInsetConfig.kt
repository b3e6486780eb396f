package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.uikit.utils.LayoutConfigData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Insets given as spacing indices for each side.
 */
@Parcelize
class ZMInsetConfig(
      @SerializedName("left") @Expose val left: Int = 0,
      @SerializedName("top") @Expose val top: Int = 0,
      @SerializedName("right") @Expose val right: Int = 0,
      @SerializedName("bottom") @Expose val bottom: Int = 0
) : Parcelable {

    /** The left and right insets under the names of the layout's start and end sides. */
    val start: Int
        get() = left

    val end: Int
        get() = right

    /**
     * Each side is a spacing index resolved through SpacingConfig, not a dp value. Left and right
     * map to start and end. This fills padding only and leaves margins at LayoutConfigData
     * defaults.
     */
    /** The insets as paddings (toLayoutConfigData), in the property form the fab config reads. */
    val layoutConfigData: LayoutConfigData
        get() = toLayoutConfigData()

    fun toLayoutConfigData(): LayoutConfigData {
        val paddingStart = SpacingConfig.getDimenForIndex(left)
        val paddingTop = SpacingConfig.getDimenForIndex(top)
        val paddingEnd = SpacingConfig.getDimenForIndex(right)
        val paddingBottom = SpacingConfig.getDimenForIndex(bottom)

        return LayoutConfigData(
            paddingTop = paddingTop,
            paddingBottom = paddingBottom,
            paddingStart = paddingStart,
            paddingEnd = paddingEnd
        )
    }

    /**
     * combineLayoutConfigs accepts a null margin or padding. Each missing side then passes a null
     * index to SpacingConfig.getDimenForIndex. A LayoutConfigData is always returned, so callers
     * can set gravity on it without a null check.
     */
    companion object {
        /** [combineLayoutConfigs] under the name the search bar snippet calls. */
        fun buildLayoutConfigData(margin: ZMInsetConfig?, padding: ZMInsetConfig?): LayoutConfigData =
            combineLayoutConfigs(margin, padding)

        /**
         * Combine two ZMInsetConfig into LayoutConfigData for both padding and margin
         */
        fun combineLayoutConfigs(margin: ZMInsetConfig?, padding: ZMInsetConfig?): LayoutConfigData {
            // Padding
            val paddingStart = SpacingConfig.getDimenForIndex(padding?.left)
            val paddingTop = SpacingConfig.getDimenForIndex(padding?.top)
            val paddingEnd = SpacingConfig.getDimenForIndex(padding?.right)
            val paddingBottom = SpacingConfig.getDimenForIndex(padding?.bottom)

            // Margin
            val marginStart = SpacingConfig.getDimenForIndex(margin?.left)
            val marginTop = SpacingConfig.getDimenForIndex(margin?.top)
            val marginEnd = SpacingConfig.getDimenForIndex(margin?.right)
            val marginBottom = SpacingConfig.getDimenForIndex(margin?.bottom)

            return LayoutConfigData(
                marginTop = marginTop,
                marginBottom = marginBottom,
                marginStart = marginStart,
                marginEnd = marginEnd,
                paddingTop = paddingTop,
                paddingBottom = paddingBottom,
                paddingStart = paddingStart,
                paddingEnd = paddingEnd
            )
        }
    }
}
