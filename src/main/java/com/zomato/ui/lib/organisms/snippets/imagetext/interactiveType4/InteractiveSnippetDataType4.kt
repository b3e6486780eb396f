/*
 * Describes one interactive row as parsed by Gson from JSON: a left title plus an optional right
 * container with its own colours, border, corner radius, icon and a radio dropdown. Every field
 * defaults to null, so a key absent from the payload leaves the property null and the view falls
 * back to its own defaults.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioDropdownObject

/**
 * Satisfies Identifiable through the serialized id. Colours arrive as ColorData and corner radii
 * as plain ints, which the view passes through dpIntToPixels.
 */
data class InteractiveSnippetDataType4(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("right_container")
    @Expose
    val rightContainer: RightContainer? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null
) : BaseSnippetData(), Identifiable, SnippetItem, AnimatableItem {


    /**
     * Extends BaseTrackingData so the view can hand this container to its tracked click listener.
     * The view passes borderWidth to the stroke width as given.
     */
    data class RightContainer(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("icon")
        @Expose
        val icon: IconData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData? = null,
        @SerializedName("border_width")
        @Expose
        val borderWidth: Int? = null,
        @SerializedName("corner_radius")
        @Expose
        val cornerRadius: Int? = null,
        @SerializedName("dropdown")
        @Expose
        val radioDropdownObject: RadioDropdownObject? = null
    ) : BaseTrackingData()
}
