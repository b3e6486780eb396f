/*
 * Describes the Gson-mapped payload of an info rail snippet: a title, a right button, bottom
 * containers, and border, background and corner styling. It also carries click actions, a layout
 * config and nested snippets. Through IntegerProvider, the corner radius is exposed as the integer
 * value the provider interface returns.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

data class ZInfoRailType18Data(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("bottom_container")
    @Expose
    private val bottomContainer: List<BottomContainer>? = null,
    @SerializedName("border_width")
    @Expose
    val strokeWidth: Float? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    private var cornerRadius: Int? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val snippets: List<SnippetItem>? = null,
) : InteractiveBaseSnippetData(), SnippetItem, IntegerProvider {
    /**
     * Returns the corner radius read from "corner_radius", which is null when the key is absent.
     */
    override fun getInteger(): Int? = cornerRadius

    /**
     * Holds one bottom row's title, subtitle and separator flag; all three fields are private to
     * this class.
     */
    data class BottomContainer(
        @SerializedName("title")
        @Expose
        private val titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        private val subtitleData: TextData? = null,
        @SerializedName("should_show_separator")
        @Expose
        private val shouldShowSeparator: Boolean? = null,
    ) : BaseTrackingData(), Serializable
}
