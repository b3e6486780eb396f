/*
 * Holds one filter chip's data, filled from the JSON keys named below or built in code through the
 * text-based secondary constructor, which wraps plain strings in TextData and delegates to the
 * primary constructor. The applied and disabled flags are private and reached only through the
 * isApplied and isDisabled overrides. equals, hashCode and toString are written by hand over the
 * primary-constructor fields and leave the body properties out. Two items that differ only in
 * those body properties therefore compare equal.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type3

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

/**
 * All fields default to null, so a JSON object with none of these keys gives an item whose every
 * value is null. spanLayoutConfig, secondaryClickActions, shouldInvisible, sectionId and
 * showShimmer have no JSON key named here and are supplied through the constructor.
 */
class FilterDataType3(
    @SerializedName("id")
    @Expose
    private val itemId: String? = null,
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
    private val elevation: Float? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("post_key")
    @Expose
    override val postKey: String? = null,
    @SerializedName("is_applied")
    @Expose
    private var applied: Boolean? = null,
    @SerializedName("is_disabled")
    @Expose
    private var disabled: Boolean? = null,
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
    override var showShimmer: Boolean? = null,
) : InteractiveBaseSnippetData(), FilterBaseData, SnippetItem, AnimatableItem, SubtitleProvider, ImageDataProvider, ListAnimatorHolder {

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
        imageData: ImageData? = null,
        text: String?,
        subText: String? = null,
        toggleTag: IconData? = null,
        elevation: Float? = null,
        clickAction: ActionItemData? = null,
        postKey: String? = null,
        applied: Boolean? = null,
        disabled: Boolean? = null,
        colorConfig: FilterItemColorConfig? = null,
        bgColor: ColorData? = null,
        interactionType: String? = null,
        spanLayoutConfig: SpanLayoutConfig? = null,
        sectionId: String? = null,
        isDummy: Boolean? = null
    ) : this(
        itemId = itemId,
        imageData = imageData,
        titleData = TextData(text),
        subtitleData = TextData(subText),
        crossIcon = toggleTag,
        elevation = elevation,
        clickAction = clickAction,
        postKey = postKey,
        applied = applied,
        disabled = disabled,
        colorConfig = colorConfig,
        bgColor = bgColor,
        spanLayoutConfig = spanLayoutConfig,
        sectionId = sectionId
    ) {
        // These two are set here because the primary constructor takes no interactionType or
        // isDummy. Items built this way always get non-null titleData and subtitleData, each a
        // TextData wrapping a possibly null string. They leave cornerRadius,
        // secondaryClickActions, shouldInvisible and showShimmer null.
        this.interactionType = interactionType
        this.isDummy = isDummy
    }
    // Like interactionType and isDummy, these two overrides sit outside equals, hashCode and
    // toString. A change to any of these four alone keeps an item equal to its previous copy.
    override var groupState: Boolean? = null
    override var shouldRemoveStateListAnimator: Boolean? = null

    // Setters mutate fields that equals and hashCode read. Do not change an instance while it sits
    // in a hash-based collection, or it can no longer be found there.
    // Changing applied changes equality, so a list diff sees a toggled filter as a changed item.
    override var isApplied: Boolean?
        get() = applied
        set(applied) {
            this.applied = applied
        }

    // Mirrors isApplied: a pass-through to the private disabled field, which is null when neither
    // the JSON nor the caller supplied a value.
    override var isDisabled: Boolean?
        get() = disabled
        set(disabled) {
            this.disabled = disabled
        }

    // The FilterBaseData id is the JSON id key, held privately as itemId so that only this
    // read-only getter exposes it.
    override val id get() = itemId

    // elevation is private, so this is its only reader outside equals, hashCode and toString; it
    // returns null when no elevation value was given.
    fun getElevation(): Float? = elevation


    // Compares all eighteen primary-constructor fields with ==, which is null-safe, so two nulls
    // match. The class is final, so the is check cannot admit a subclass carrying extra state.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterDataType3) return false

        return itemId == other.itemId &&
            imageData == other.imageData &&
            titleData == other.titleData &&
            subtitleData == other.subtitleData &&
            crossIcon == other.crossIcon &&
            elevation == other.elevation &&
            clickAction == other.clickAction &&
            postKey == other.postKey &&
            applied == other.applied &&
            disabled == other.disabled &&
            colorConfig == other.colorConfig &&
            bgColor == other.bgColor &&
            cornerRadius == other.cornerRadius &&
            spanLayoutConfig == other.spanLayoutConfig &&
            secondaryClickActions == other.secondaryClickActions &&
            shouldInvisible == other.shouldInvisible &&
            sectionId == other.sectionId &&
            showShimmer == other.showShimmer
    }

    // Folds the same eighteen fields as equals, in the same order, multiplying by 31 before adding
    // each and using 0 for null, so equal items hash alike. Example: an item whose only non-null
    // field is cornerRadius = 8 hashes to 8 × 31^5 = 229033208, because each of the five later
    // fields multiplies by 31 and adds 0. Larger values wrap around silently on Int overflow.
    override fun hashCode(): Int {
        var result = itemId?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (crossIcon?.hashCode() ?: 0)
        result = 31 * result + (elevation?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (postKey?.hashCode() ?: 0)
        result = 31 * result + (applied?.hashCode() ?: 0)
        result = 31 * result + (disabled?.hashCode() ?: 0)
        result = 31 * result + (colorConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        // cornerRadius is an Int, so its own value serves as its hash.
        result = 31 * result + (cornerRadius ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (shouldInvisible?.hashCode() ?: 0)
        result = 31 * result + (sectionId?.hashCode() ?: 0)
        result = 31 * result + (showShimmer?.hashCode() ?: 0)
        return result
    }

    // Prints the private applied and disabled fields under the labels isApplied and isDisabled,
    // and prints none of the body properties.
    override fun toString(): String {
        return "FilterDataType3(id=$itemId, imageData=$imageData, titleData=$titleData, subtitleData=$subtitleData, crossIcon=$crossIcon, " +
            "elevation=$elevation, clickAction=$clickAction, postKey=$postKey, isApplied=$applied, isDisabled=$disabled, " +
            "colorConfig=$colorConfig, bgColor=$bgColor, cornerRadius=$cornerRadius, spanLayoutConfig=$spanLayoutConfig, " +
            "secondaryClickActions=$secondaryClickActions, shouldInvisible=$shouldInvisible, sectionId=$sectionId, " +
            "showShimmer=$showShimmer)"
    }
}
