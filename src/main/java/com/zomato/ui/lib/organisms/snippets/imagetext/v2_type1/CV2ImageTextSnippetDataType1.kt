/*
 * Holds the data for one image-text card. Gson fills the fields marked @Expose/@SerializedName
 * from JSON keys such as "image", "title", "click_action" and "bg_color". The unannotated
 * constructor fields (spanLayoutConfig, originalData, trackingDataList, visibleCards,
 * dummyTag1Data) are not tied to any JSON key. The class implements many snippet interfaces, so
 * list, span-layout, background, animation and tracking code can read the same object through
 * those contracts. The toggle button reaches ToggleButtonProvider through a getter over a private
 * field.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider

/**
 * As a data class, equals, hashCode and copy cover every constructor field, including the var
 * ones. Reassigning bgColor, spanLayoutConfig, trackingDataList or visibleCards after construction
 * therefore changes equality and hash. originalData holds a V2ImageTextSnippetDataType1 alongside
 * this object and has no JSON key.
 */
data class CV2ImageTextSnippetDataType1(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("top_right_toggle_button") private val topRightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("tag1") private var tag1Data: TagSnippetData? = null,
    @Expose @SerializedName("subtitle3") private val imageBottomSubtitle: TextData? = null,
    @Expose @SerializedName("bottom_gradient") private val imageBottomGradient: GradientColorData? = null,
    @Expose @SerializedName("no_of_items_horizontal") private var noOfItemsHorizontal: Double? = null,
    val originalData: V2ImageTextSnippetDataType1? = null,
    override var trackingDataList: List<TrackingData>? = null,
    override var visibleCards: Float? = null,
    val dummyTag1Data: TagSnippetData? = null,
) : InteractiveBaseSnippetData(),
    SnippetItem,
    TitleSubtitleData,
    ImageDataProvider,
    AnimatableItem,
    BackgroundColorProvider,
    SpanConfigAware,
    Identifiable,
    ToggleButtonProvider {
    // Exposes the "top_right_toggle_button" value under the ToggleButtonProvider name. It is null
    // whenever the JSON omitted that key, since the backing field defaults to null.
    override val toggleButton: ToggleButtonData?
        get() = topRightToggleButton

    // It is empty, but it gives code elsewhere a target for companion extension functions.
    companion object
}
