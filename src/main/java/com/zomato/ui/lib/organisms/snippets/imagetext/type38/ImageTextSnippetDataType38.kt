/*
 * Holds the data for one image-and-text snippet: an image, a title, several subtitle slots, tags,
 * ratings, a stepper, click actions, bookmark state and layout and colour settings. Gson fills the
 * annotated fields from JSON keys, and the other fields come from constructor arguments or, for
 * the two var fields, from later assignment. Its identity is its content: equals, hashCode and
 * toString each cover the same 28 properties, in the same order, including the two private ones.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type38

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.icontext.SocialButtonConfig

class ImageTextSnippetDataType38(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData2? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData2? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData2? = null,
    @SerializedName("subtitle4")
    @Expose
    val subtitle4Data: TextData2? = null,
    @SerializedName("subtitle5")
    @Expose
    val subtitle5Data: TextData2? = null,
    @SerializedName("subtitle6")
    @Expose
    val subtitle6Data: TextData2? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("tag")
    @Expose
    private val tagData: TagSnippetData? = null,
    @SerializedName("top_left_tag")
    @Expose
    val topLeftTagData: TagSnippetData? = null,
    @SerializedName("rating_snippet")
    @Expose
    val ratingData: RatingSnippetItemData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData2? = null,
    @SerializedName("is_inactive")
    @Expose
    val isInActive: Boolean? = false,
    @SerializedName("previous_rating_snippet")
    @Expose
    val previousRatingdata: RatingSnippetItemData? = null,
    @SerializedName("subtitle8")
    @Expose
    private val subtitle8Data: TextData2? = null,
    @SerializedName("stepper")
    @Expose
    val stepperData: StepperData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    val borderColor: ColorData? = null,
    val additionalParams: Any? = null,
    @SerializedName("tags")
    @Expose
    val tags: List<TagSnippetData>? = null,
    val shouldExpandDescription: Boolean = false,
    val bookmarkId: String? = null,
    val bookmarkButtonToggleChecked: Boolean = false,
    val bookmarkButtonConfig: SocialButtonConfig? = null,
    val subtitle7Data: TextData2? = null
) : InteractiveBaseSnippetData(), SnippetItem, ImageDataProvider, TitleSubtitleData, AnimatableItem, BackgroundColorProvider, SpanConfigAware {

    // Compares every property by value, not by reference. Two snippets built from the same JSON
    // are therefore equal even when they are separate objects.
    override fun equals(other: Any?): Boolean {
        // Fast path for the same instance; it skips all 28 property checks.
        if (this === other) return true
        // Rejects null and any object that is not this type; a subclass instance passes this
        // check.
        if (other !is ImageTextSnippetDataType38) return false

        // Kotlin != calls equals on nullable values, so two nulls count as equal and a null never
        // matches a non-null value.
        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (subtitle4Data != other.subtitle4Data) return false
        if (subtitle5Data != other.subtitle5Data) return false
        if (subtitle6Data != other.subtitle6Data) return false
        if (clickAction != other.clickAction) return false
        // tagData is private, but it is still part of identity, so two snippets that differ only
        // in their tag are not equal.
        if (tagData != other.tagData) return false
        if (topLeftTagData != other.topLeftTagData) return false
        if (ratingData != other.ratingData) return false
        if (leftImage != other.leftImage) return false
        // isInActive is a nullable Boolean, so null and false count as different even though the
        // default is false.
        if (isInActive != other.isInActive) return false
        if (previousRatingdata != other.previousRatingdata) return false
        if (subtitle8Data != other.subtitle8Data) return false
        if (stepperData != other.stepperData) return false
        // List equality checks the elements in order, so the same actions in a different order
        // make the snippets unequal.
        if (secondaryClickActions != other.secondaryClickActions) return false
        // spanLayoutConfig and bgColor are mutable, so changing them after the object is stored in
        // a hash-based set or map changes its equality and its hash.
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        // additionalParams is typed Any?, so this result depends on whatever equals its runtime
        // class provides.
        if (additionalParams != other.additionalParams) return false
        if (tags != other.tags) return false
        if (shouldExpandDescription != other.shouldExpandDescription) return false
        if (bookmarkId != other.bookmarkId) return false
        if (bookmarkButtonToggleChecked != other.bookmarkButtonToggleChecked) return false
        if (bookmarkButtonConfig != other.bookmarkButtonConfig) return false
        if (subtitle7Data != other.subtitle7Data) return false

        // Reached only when all 28 properties match.
        return true
    }

    // Combines the same 28 properties that equals checks, in the same order, so equal snippets
    // always give equal hashes. At each step the running result is multiplied by 31 and the next
    // property's hash is added, with null adding 0. For example, if imageData is null and
    // titleData hashes to 5, the result is 0, then 31*0+5 = 5, then 31*5+0 = 155 when subtitleData
    // is null.
    override fun hashCode(): Int {
        // Seeds the result with the first property's hash, or 0 when imageData is null.
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle4Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle5Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle6Data?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (topLeftTagData?.hashCode() ?: 0)
        result = 31 * result + (ratingData?.hashCode() ?: 0)
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        // A null isInActive adds 0, while false adds Boolean's own hash, so these cases hash
        // differently, just as equals treats them as different.
        result = 31 * result + (isInActive?.hashCode() ?: 0)
        result = 31 * result + (previousRatingdata?.hashCode() ?: 0)
        result = 31 * result + (subtitle8Data?.hashCode() ?: 0)
        result = 31 * result + (stepperData?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (additionalParams?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        // shouldExpandDescription is non-null, so its hash is added directly: 1237 for false and
        // 1231 for true on the JVM.
        result = 31 * result + shouldExpandDescription.hashCode()
        result = 31 * result + (bookmarkId?.hashCode() ?: 0)
        result = 31 * result + bookmarkButtonToggleChecked.hashCode()
        result = 31 * result + (bookmarkButtonConfig?.hashCode() ?: 0)
        result = 31 * result + (subtitle7Data?.hashCode() ?: 0)
        // Int overflow in the repeated 31* steps wraps around without error, which is fine for a
        // hash value.
        return result
    }

    // Builds the text from every property, including the private tagData and subtitle8Data. Nested
    // values use their own toString, so the output can be long.
    override fun toString(): String =
        "ImageTextSnippetDataType38(" +
            "imageData=$imageData" +
            ", titleData=$titleData" +
            ", subtitleData=$subtitleData" +
            ", subtitle2Data=$subtitle2Data" +
            ", subtitle3Data=$subtitle3Data" +
            ", subtitle4Data=$subtitle4Data" +
            ", subtitle5Data=$subtitle5Data" +
            ", subtitle6Data=$subtitle6Data" +
            ", clickAction=$clickAction" +
            ", tagData=$tagData" +
            ", topLeftTagData=$topLeftTagData" +
            ", ratingData=$ratingData" +
            ", leftImage=$leftImage" +
            ", isInActive=$isInActive" +
            ", previousRatingdata=$previousRatingdata" +
            ", subtitle8Data=$subtitle8Data" +
            ", stepperData=$stepperData" +
            ", secondaryClickActions=$secondaryClickActions" +
            ", spanLayoutConfig=$spanLayoutConfig" +
            ", bgColor=$bgColor" +
            ", borderColor=$borderColor" +
            ", additionalParams=$additionalParams" +
            ", tags=$tags" +
            ", shouldExpandDescription=$shouldExpandDescription" +
            ", bookmarkId=$bookmarkId" +
            ", bookmarkButtonToggleChecked=$bookmarkButtonToggleChecked" +
            ", bookmarkButtonConfig=$bookmarkButtonConfig" +
            ", subtitle7Data=$subtitle7Data" +
            ")"
}
