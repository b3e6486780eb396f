/*
 * Holds one filter chip that Gson reads from JSON under the keys given in @SerializedName, and
 * hands it to the filter and snippet interfaces it implements through overridden properties. A
 * second constructor builds the same item from plain strings and then sets two body properties.
 * equals and hashCode compare only the primary-constructor properties, so items that differ only
 * in interactionType, isDummy, groupState or shouldRemoveStateListAnimator count as equal.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.data.interfaces.ListAnimatorHolder

class FilterDataType4(
    @SerializedName("id") @Expose private val itemId: String? = null,
    @SerializedName("image") @Expose override val imageData: ImageData2? = null,
    @SerializedName("title") @Expose override val titleData: TextData2? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData2? = null,
    @SerializedName("cross_icon") @Expose val crossIcon: IconData? = null,
    @SerializedName("elevation") @Expose val elevation: Float? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("post_key") @Expose override val postKey: String? = null,
    @SerializedName("is_applied")
    @Expose
    override var isApplied: Boolean? = null,
    @SerializedName("is_disabled") @Expose override var isDisabled: Boolean? = null,
    @SerializedName("color_config") @Expose val colorConfig: FilterItemColorConfig? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val shouldInvisible: Boolean? = null,
    override val sectionId: String? = null,
    override var showShimmer: Boolean? = null
) : InteractiveBaseSnippetData(),
    FilterBaseData,
    SnippetItem,
    AnimatableItem,
    SubtitleProvider,
    ImageDataProvider, ListAnimatorHolder {

    /**
     * What a filters page marks on an item: how it reacts to taps (interactionType), and whether it
     * is a stand-in shown while the real items load (isDummy).
     */
    var interactionType: String? = null
    var isDummy: Boolean? = null

    /**
     * A filter item built from plain texts: text and subText become the title and subtitle, and
     * toggleTag the icon shown on the item.
     */
    constructor(
        itemId: String? = null,
        imageData: ImageData2? = null,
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
        itemId = itemId,
        imageData = imageData,
        titleData = TextData2(text),
        subtitleData = TextData2(subText),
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
        // These two are set after delegation because the primary constructor has no parameters for
        // them. text and subText are wrapped in TextData2 even when null, so titleData and
        // subtitleData are never null on this path. cornerRadius, secondaryClickActions,
        // shouldInvisible and showShimmer are not passed and stay null.
        this.interactionType = interactionType
        this.isDummy = isDummy
    }
    // Both start null; changing them leaves equals and hashCode unchanged.
    override var groupState: Boolean? = null
    override var shouldRemoveStateListAnimator: Boolean? = null
    // id is read-only and always equals itemId, null included.
    override val id: String? get() {
        return itemId
    }

    // Folds each primary property in the order equals checks it, as result = 31 * result + hash,
    // where null adds 0 and Int overflow wraps. Example: if every property is null except
    // cornerRadius = 8, result stays 0 until cornerRadius adds 8, and the five later steps
    // multiply by 31 to give 8 * 28629151 = 229033208.
    override fun hashCode(): Int {
        var result = itemId?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (crossIcon?.hashCode() ?: 0)
        result = 31 * result + (elevation?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (postKey?.hashCode() ?: 0)
        // isApplied and the other vars feed the hash, so an item kept in a HashSet or used as a
        // HashMap key must not have them changed while stored, or lookups miss it.
        result = 31 * result + (isApplied?.hashCode() ?: 0)
        result = 31 * result + (isDisabled?.hashCode() ?: 0)
        result = 31 * result + (colorConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        // cornerRadius is already an Int, so its value serves as its own hash.
        result = 31 * result + (cornerRadius ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (shouldInvisible?.hashCode() ?: 0)
        result = 31 * result + (sectionId?.hashCode() ?: 0)
        result = 31 * result + (showShimmer?.hashCode() ?: 0)
        return result
    }

    // Compares by value over the same eighteen properties that hashCode uses; nested types such as
    // TextData2 are compared through their own equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterDataType4) return false

        if (itemId != other.itemId) return false
        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (crossIcon != other.crossIcon) return false
        if (elevation != other.elevation) return false
        if (clickAction != other.clickAction) return false
        if (postKey != other.postKey) return false
        if (isApplied != other.isApplied) return false
        if (isDisabled != other.isDisabled) return false
        if (colorConfig != other.colorConfig) return false
        if (bgColor != other.bgColor) return false
        if (cornerRadius != other.cornerRadius) return false
        // List equality is element by element in order, so the same actions in a different order
        // make the items unequal.
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (shouldInvisible != other.shouldInvisible) return false
        if (sectionId != other.sectionId) return false
        if (showShimmer != other.showShimmer) return false

        return true
    }

    // Prints itemId under the label id and leaves out interactionType, isDummy, groupState and
    // shouldRemoveStateListAnimator.
    override fun toString(): String {
        return "FilterDataType4(id=$itemId, imageData=$imageData, titleData=$titleData, " +
            "subtitleData=$subtitleData, crossIcon=$crossIcon, elevation=$elevation, " +
            "clickAction=$clickAction, postKey=$postKey, isApplied=$isApplied, isDisabled=$isDisabled, " +
            "colorConfig=$colorConfig, bgColor=$bgColor, cornerRadius=$cornerRadius, " +
            "secondaryClickActions=$secondaryClickActions, spanLayoutConfig=$spanLayoutConfig, " +
            "shouldInvisible=$shouldInvisible, sectionId=$sectionId, showShimmer=$showShimmer)"
    }
}
