/*
 * Models an accordion snippet parsed from JSON by Gson, with each property bound to its JSON key
 * through SerializedName. A top container (image, title, subtitle and its own expand state) sits
 * above a list of item rows, and list-level expand settings live in ExpandData. Every property is
 * nullable, so readers must handle absent keys. Two independent mutable isExpanded flags exist:
 * one for the items and one for the header.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * bgColor is a var, unlike the other properties, so the background can be reassigned after
 * parsing. The JSON key "expand_data" is read here as ExpandData but inside top_container as
 * TopContainerExpandedData, so the same key yields different types.
 */
data class AccordionSnippetDataType11(
    @Expose @SerializedName("top_container") val topContainerData: TopContainer? = null,
    @Expose @SerializedName("items") val itemsList: List<AccordionSnippetDataType11Item>? = null,
    @Expose @SerializedName("should_remove_start_margin") val shouldRemoveStartMargin: Boolean? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("expand_data") val expandData: ExpandData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), BackgroundColorProvider, SnippetItem {

    /**
     * isExpanded is the only mutable field, so toggling changes this shared instance in place. The
     * count and both button texts stay as parsed.
     */
    data class ExpandData(
        @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = null,
        @SerializedName("collapse_count") @Expose val collapseCount: Int? = null,
        @SerializedName("expand_button") @Expose val expandButton: TextData2? = null,
        @SerializedName("collapse_button") @Expose val collapseButton: TextData2? = null
    ) : Serializable

    data class TopContainer(
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("image") val imageData: ImageData2? = null,
        @Expose @SerializedName("title") val titleData: TextData2? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData2? = null,
        @Expose @SerializedName("expand_data") val topContainerExpandedData: TopContainerExpandedData? = null
    ) : Serializable

    /**
     * Header toggle state; extending BaseTrackingData lets it carry tracking fields alongside
     * rightIcon.
     */
    data class TopContainerExpandedData(
        @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = null,
        @SerializedName("right_icon") @Expose val rightIcon: IconData? = null
    ) : BaseTrackingData(), Serializable

    /**
     * One row of itemsList; "image" and "top_image" map to two separate ImageData2 fields.
     */
    data class AccordionSnippetDataType11Item(
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("image") val imageData: ImageData2? = null,
        @Expose @SerializedName("title") val titleData: TextData2? = null,
        @Expose @SerializedName("top_image") val topImageData: ImageData2? = null
    ) : Serializable
}
