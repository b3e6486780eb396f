/*
 * Holds the data that Gson reads from JSON for a tabbed accordion snippet. The top-level object
 * holds a list of tabs and a tab configuration. Each tab holds a list of item cards, and each card
 * may hold a nested bottom container. Every property is nullable and defaults to null, so a key
 * missing from the JSON leaves its property null.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig

import java.io.Serializable

/**
 * Both properties may be null, so callers must handle a missing tab list or tab config.
 */
data class AccordionSnippetDataType12(
    @Expose @SerializedName("items") val itemsList: List<AccordionSnippetDataType12Tab>? = null,
    @Expose @SerializedName("tab_config") val tabConfig: TabConfig? = null,
) : BaseSnippetData(), SnippetItem {

    /**
     * Nothing here makes exactly one tab selected. isSelected may be true for several tabs, false,
     * or null, and null is a separate case from false.
     */
    data class AccordionSnippetDataType12Tab(
        @Expose @SerializedName("is_selected") val isSelected: Boolean? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("footer_title") val footerTitleData: TextData? = null,
        @Expose @SerializedName("snippets") val snippets: List<AccordionSnippetDataType12Item>? = null,
    ) : BaseTrackingData(), Serializable

    /**
     * As data classes, these compare and hash only on their constructor properties, so any state
     * inherited from BaseTrackingData has no effect on equals or hashCode.
     */
    data class AccordionSnippetDataType12Item(
        @Expose @SerializedName("left_title") val leftTitleData: TextData? = null,
        @Expose @SerializedName("bg_image") val bgImageData: ImageData? = null,
        @Expose @SerializedName("image") val imageData: ImageData? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subTitleData: TextData? = null,
        @Expose @SerializedName("right_title") val rightTitleData: TextData? = null,
        @Expose @SerializedName("right_subtitle") val rightSubTitleData: TextData? = null,
        @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
        @Expose @SerializedName("bottom_container") val bottomContainerData: BottomContainerData? = null,
        @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
    ) : BaseTrackingData(), Serializable {
        /**
         * Implements Serializable but does not extend BaseTrackingData, unlike its enclosing item
         * and tab classes.
         */
        data class BottomContainerData(
            @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
            @Expose @SerializedName("image") val imageData: ImageData? = null,
            @Expose @SerializedName("title") val titleData: TextData? = null
        ) : Serializable
    }
}
