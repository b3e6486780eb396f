/*
 * Holds a header snippet with a title, a background color and a right-side animation, plus a
 * layout config, a lottie overlap flag and a root container color that are set in code. It
 * hand-writes equals, hashCode and toString over all six constructor properties, matching what a
 * data class would generate.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class SnippetHeaderType5DataV2(
    @SerializedName("title")
    @Expose
    val titleData: TextData2? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColorData: ColorData? = null,
    @SerializedName("right_animation")
    @Expose
    val rightAnimationData: AnimationData? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val shouldOverlapLottie: Boolean = false,
    val rootContainerColorData: ColorData? = null
) : BaseSnippetData(),
    SnippetItem {
    /**
     * Compares only the six constructor properties; anything held by BaseSnippetData is not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SnippetHeaderType5DataV2) return false

        if (titleData != other.titleData) return false
        if (bgColorData != other.bgColorData) return false
        if (rightAnimationData != other.rightAnimationData) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (shouldOverlapLottie != other.shouldOverlapLottie) return false
        if (rootContainerColorData != other.rootContainerColorData) return false

        return true
    }

    /**
     * Folds each property in with the multiplier 31, with null counting as 0; layoutConfigData is
     * non-null, so it is hashed directly. With every nullable field null, layout hash L and
     * shouldOverlapLottie false (1237), the result is 31*(31*L+1237) = 961*L+38347. Keep this in
     * step with equals.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (bgColorData?.hashCode() ?: 0)
        result = 31 * result + (rightAnimationData?.hashCode() ?: 0)
        result = 31 * result + layoutConfigData.hashCode()
        result = 31 * result + shouldOverlapLottie.hashCode()
        result = 31 * result + (rootContainerColorData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SnippetHeaderType5DataV2(" +
            "titleData=$titleData, " +
            "bgColorData=$bgColorData, " +
            "rightAnimationData=$rightAnimationData, " +
            "layoutConfigData=$layoutConfigData, " +
            "shouldOverlapLottie=$shouldOverlapLottie, " +
            "rootContainerColorData=$rootContainerColorData)"
}
