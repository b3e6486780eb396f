/*
 * Holds one filter chip with a cross icon: image, title, subtitle, cross icon, elevation, colors,
 * corner radius, click action, post key and applied/disabled state. Gson fills the annotated
 * properties from keys such as "cross_icon", "is_applied" and "color_config". The secondary
 * constructor builds the same chip from plain strings by wrapping them in TextData, then sets the
 * two body properties that the primary constructor does not take. Because several interfaces are
 * implemented, list and filter code can read the chip through whichever of them it needs.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.data.interfaces.ListAnimatorHolder

/*
Use Case:
Filter chips having a cross icon.
*/
data class FilterDataType5(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("cross_icon")
    @Expose
    val crossIcon: IconData? = null,
    @SerializedName("elevation")
    @Expose
    val elevation: Float? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("post_key")
    @Expose
    override val postKey: String? = null,
    @SerializedName("is_applied")
    @Expose
    override var isApplied: Boolean? = null,
    @SerializedName("is_disabled")
    @Expose
    override var isDisabled: Boolean? = null,
    @SerializedName("color_config")
    @Expose
    val colorConfig: FilterItemColorConfig? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val shouldInvisible: Boolean? = null,
    override val sectionId: String? = null,
    override var showShimmer: Boolean? = null
) : InteractiveBaseSnippetData(), FilterBaseData, SnippetItem, AnimatableItem, SubtitleProvider, ImageDataProvider, ListAnimatorHolder {

    /**
     * What a filters page marks on an item: how it reacts to taps (interactionType), and whether it
     * is a stand-in shown while the real items load (isDummy).
     */
    var interactionType: String? = null
    // Both of these are declared in the class body, so the data class leaves them out of equals,
    // hashCode, toString and copy. Two chips that differ only here compare equal, and copy()
    // returns them as null.
    var isDummy: Boolean? = null

    /**
     * A filter item built from plain texts: text and subText become the title and subtitle, and
     * toggleTag the icon shown on the item.
     */
    constructor(
        id: String? = null,
        imageData: ImageData? = null,
        text: String?,
        subText: String? = null,
        toggleTag: IconData? = null,
        elevation: Float? = null,
        clickAction: ActionItemData? = null,
        postKey: String? = null,
        isApplied: Boolean? = null,
        isDisabled: Boolean? = null,
        colorConfig: FilterItemColorConfig? = null,
        bgColor: ColorData? = null,
        interactionType: String? = null,
        spanLayoutConfig: SpanLayoutConfig? = null,
        sectionId: String? = null,
        isDummy: Boolean? = null
    ) : this(
        id = id,
        imageData = imageData,
        titleData = TextData(text),
        subtitleData = TextData(subText),
        crossIcon = toggleTag,
        elevation = elevation,
        clickAction = clickAction,
        postKey = postKey,
        isApplied = isApplied,
        isDisabled = isDisabled,
        colorConfig = colorConfig,
        bgColor = bgColor,
        spanLayoutConfig = spanLayoutConfig,
        sectionId = sectionId
    ) {
        // These assignments have to happen here, after the primary constructor has run, because
        // neither value is one of its parameters. cornerRadius, secondaryClickActions,
        // shouldInvisible and showShimmer are not passed on, so they stay null. A null subText
        // still yields a TextData wrapping null rather than a null subtitleData.
        this.interactionType = interactionType
        this.isDummy = isDummy
    }
    // These are body properties too, so they are mutable, start as null and are not part of
    // equality or copy.
    override var groupState: Boolean? = null
    override var shouldRemoveStateListAnimator: Boolean? = null
}
