/*
 * Describes one image-and-text list snippet parsed by Gson: image, title, click actions, an
 * overlay icon and a SelectedOverlayData for the selected look. It implements several atomiclib
 * interfaces by overriding their properties with constructor parameters, so shared list code can
 * read the title, image, selection, id, background colour and span layout without knowing this
 * type. The fields declared var (image, overlay config, selection, span layout, id, background
 * colour) can be changed after parsing, for example to toggle selection.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.SelectableItem
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

data class V2ImageTextSnippetDataType38(
    @Expose
    @SerializedName("image")
    override var imageData: ImageData? = null,
    @Expose
    @SerializedName("post_body")
    val postBody: String? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("overlay_icon")
    val imageBottomRightIcon: IconData? = null,
    @Expose
    @SerializedName("overlay_data")
    var selectedOverLayConfig: SelectedOverlayData? = null,
    val spacingConfiguration: Spacing? = null,
    @Expose
    @SerializedName("is_selected")
    override var isSelected: Boolean? = false,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("show_custom_view")
    @Expose
    val showCustomView: Boolean? = false,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, SpacingWrapper,
    SpanConfigAware, TitleProvider, SelectableItem, Identifiable, BackgroundColorProvider, ImageDataProvider {

    /**
     * Supplies spacing to SpacingWrapper consumers; a null result means the snippet carries no
     * spacing settings.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration

    override fun toString(): String {
        // Prints all 13 constructor properties; the nested overlay is printed through
        // SelectedOverlayData.toString.
        return "V2ImageTextSnippetDataType38(imageData=$imageData, postBody=$postBody, titleData=$titleData, " +
                "clickAction=$clickAction, imageBottomRightIcon=$imageBottomRightIcon, selectedOverLayConfig=$selectedOverLayConfig, " +
                "spacingConfiguration=$spacingConfiguration, isSelected=$isSelected, spanLayoutConfig=$spanLayoutConfig," +
                " id=$id, secondaryClickActions=$secondaryClickActions, showCustomView=$showCustomView, bgColor=$bgColor)"
    }
}
