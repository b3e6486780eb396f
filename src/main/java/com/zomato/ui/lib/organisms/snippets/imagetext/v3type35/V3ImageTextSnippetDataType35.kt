/*
 * Carries the parsed data for a type-35 image-text snippet and exposes it through the list and
 * snippet interfaces it implements. Most fields are filled from JSON under their @SerializedName
 * keys, but spacingConfiguration and bottomTitleLineCount have no annotations and get their values
 * from the constructor. Several interface members only pass a field through: getSpacingData
 * returns spacingConfiguration, getInteger returns cornerRadius, and both toggle properties return
 * rightToggleButton. selectedIndex reads and writes adapterPosition, so the two always hold the
 * same value.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider

class V3ImageTextSnippetDataType35(
    @Expose
    @SerializedName(value = "id", alternate = ["identifier"])
    override val id: String? = null,
    @Expose
    @SerializedName("top_title")
    val topTitleData: TextData2? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData2? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData2? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData2? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData2? = null,
    @Expose
    @SerializedName("top_left_image")
    val topLeftImageData: ImageData2? = null,
    @Expose
    @SerializedName("left_image")
    val leftImageData: ImageData2? = null,
    @Expose
    @SerializedName("top_tag")
    val topTagData: TagSnippetData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    val spacingConfiguration: Spacing? = null,
    @Expose
    @SerializedName("tag")
    val tag: TagSnippetData? = null,
    @Expose
    @SerializedName("top_right_toggle_button")
    var rightToggleButton: ToggleButtonData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("gradient")
    val gradient: GradientColorData? = null,
    @Expose
    @SerializedName("top_left_gradient")
    val topLeftGradient: GradientColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,
    @Expose
    @SerializedName("bottom_container")
    var bottomContainer: BottomContainerData? = null,
    @Expose
    @SerializedName("overflow_container")
    var overflowContainer: OverlayContainerData? = null,
    @Expose
    @SerializedName("is_inactive")
    val isInactive: Boolean? = null,
    @Expose
    @SerializedName("border")
    val borderData: Border? = null,
    @Expose
    @SerializedName("should_hide_elevation")
    val shouldHideElevation: Boolean? = false,
    val bottomTitleLineCount: Int = 0
) : InteractiveBaseSnippetData(),
    BackgroundColorProvider,
    ImageDataProvider,
    Identifiable,
    SnippetItem,
    TitleSubtitleData,
    IntegerProvider,
    AnimatableItem,
    SelectableIndexHolder,
    SpacingWrapper,
    ToggleButtonProvider {
    override fun getSpacingData(): Spacing? = spacingConfiguration


    // Starts at 0, and the selectedIndex setter overwrites it.
    var adapterPosition: Int = 0

    // Hands out the corner radius as the IntegerProvider value, which is null when the JSON has no
    // corner_radius.
    override fun getInteger(): Int? = cornerRadius








    // This property and toggleButton both read rightToggleButton, so assigning a new toggle shows
    // up through both of them.
    override val primaryToggle: ToggleButtonData? get() = rightToggleButton

    override val toggleButton: ToggleButtonData? get() = rightToggleButton

    /** The snippet's own "border", the fallback for each value the base's border_data leaves out. */
    val fallbackBorder: Border? get() = borderData

    // Setting selectedIndex to 3, for example, stores 3 in adapterPosition, and reading
    // selectedIndex then returns 3.
    override var selectedIndex: Int
        get() = adapterPosition
        set(index) {
            adapterPosition = index
        }
}
