/*
 * Holds the content of one image-and-text snippet as Gson fills it from JSON, with each
 * @SerializedName key mapped onto a nullable property, plus a few properties that are set in code
 * for layout. The class joins the snippet framework through the interfaces it implements, and it
 * takes its span handling as-is from SpanConfigAware. BottomContainerData nests a second small
 * model for the bottom area. Equality, hashing and toString are written out by hand over every
 * constructor property, so two instances match only when all of those properties are equal, the
 * layout markers included.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.BottomRatingData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import java.io.Serializable

class V2ImageTextSnippetDataType23(
        @Expose
        @SerializedName("image")
        override val imageData: ImageData? = null,
        @Expose
        @SerializedName("title")
        override val titleData: TextData? = null,
        @Expose
        @SerializedName("subtitle1")
        override val subtitleData: TextData? = null,
        @Expose
        @SerializedName("subtitle2")
        val subtitle2Data: TextData? = null,
        @Expose
        @SerializedName("subtitle3")
        val subtitle3Data: TextData? = null,
        @Expose
        @SerializedName("subtitle4")
        val subtitle4Data: TextData? = null,
        @Expose
        @SerializedName("subtitle5")
        val subtitle5Data: TextData? = null,
        @Expose
        @SerializedName("subtitle6")
        val subtitle6Data: TextData? = null,
        @Expose
        @SerializedName("subtitle7")
        val subtitle7Data: TextData? = null,
        @Expose
        @SerializedName("click_action")
        override val clickAction: ActionItemData? = null,
        @Expose
        @SerializedName("tag")
        val tagData: TagSnippetData? = null,
        @Expose
        @SerializedName("top_left_tag")
        val topLeftTagData: TagSnippetData? = null,
        @Expose
        @SerializedName("rating_snippet")
        val ratingData: RatingSnippetItemData? = null,
        @Expose
        @SerializedName("left_tag")
        val leftTag: TagSnippetData? = null,
        @Expose
        @SerializedName("tags1")
        val tags1: List<TagSnippetData>? = null,
        @Expose
        @SerializedName("tags2")
        val tags2: List<TagSnippetData>? = null,
        @Expose
        @SerializedName("bottom_rating")
        val bottomRating: BottomRatingData? = null,
        @Expose
        @SerializedName("is_inactive")
        val isInActive: Boolean? = false,
        @Expose
        @SerializedName("previous_rating_snippet")
        val previousRatingdata: RatingSnippetItemData? = null,
        @Expose
        @SerializedName("bottom_separator")
        val bottomSeparator: SnippetConfigSeparator? = null,
        @Expose
        @SerializedName("stepper")
        val stepperData: StepperData? = null,
        @Expose
        @SerializedName("should_hide_border")
        val shouldHideBorder: Boolean? = null,
        @Expose
        @SerializedName("button")
        val button: ButtonData? = null,
        @Expose
        @SerializedName("bottom_container")
        val bottomContainer: BottomContainerData? = null,
        @Expose
        @SerializedName("secondary_click_actions")
        override val secondaryClickActions: List<ActionItemData>? = null,
        override var spanLayoutConfig: SpanLayoutConfig? = null,
        @Expose
        @SerializedName("bg_color")
        override var bgColor: ColorData? = null,
        @Expose
        @SerializedName("border_color")
        var borderColor: ColorData? = null,
        val additionalParams: Any? = null,
        @Expose
        @SerializedName("tags")
        val tags: List<TagSnippetData>? = null,
        val shouldExpandDescription: Boolean = false,

        /**
         * Markers for UI adjustment
         * */
        var showDummySpacingView: Boolean = false,
        var dummySpacingViewHeight: Int = 0,
        var maxContainerHeight: Int = Int.MIN_VALUE,
        var bufferAdded: Int = Int.MIN_VALUE
) : InteractiveBaseSnippetData(),
    SnippetItem,
    ImageDataProvider,
    TitleSubtitleData,
    AnimatableItem,
    BackgroundColorProvider,
    SpanConfigAware {

    // Returns exactly what SpanConfigAware's own implementation computes for intendedSpan; the
    // qualified super<SpanConfigAware> call names that interface as the source of the body, so any
    // logic added here changes the span for this snippet alone.
    override fun adjustForSpan(intendedSpan: Int): Int {
        return super<SpanConfigAware>.adjustForSpan(intendedSpan)
    }

    // Nested rather than inner, so an instance holds no reference to the enclosing snippet and can
    // be serialized on its own through java.io.Serializable, provided the values in its fields are
    // serializable too.
    class BottomContainerData(
            @Expose
            @SerializedName("title")
            val titleData: TextData? = null,
            @Expose
            @SerializedName("rating_snippets")
            val bottomRatingSnippetData: List<RatingSnippetItemData>? = null,
            @Expose
            @SerializedName("tag")
            val tag: TagSnippetData? = null,
            @Expose
            @SerializedName("button")
            val button: ButtonData? = null
    ) : Serializable {


        /**
         * Two containers are equal when all four fields are equal; a null matches only null, and
         * the rating snippet lists match only when they hold the same elements in the same order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomContainerData) return false

            if (titleData != other.titleData) return false
            if (bottomRatingSnippetData != other.bottomRatingSnippetData) return false
            if (tag != other.tag) return false
            if (button != other.button) return false

            return true
        }

        /**
         * Folds the four field hashes with the factor 31 and counts null as 0; with titleData null
         * and bottomRatingSnippetData hashing to 5, the result is 5 after the second step, then
         * 155 plus the tag hash. It uses the same fields as equals, so equal containers always
         * hash alike.
         */
        override fun hashCode(): Int {
            var result = titleData?.hashCode() ?: 0
            result = 31 * result + (bottomRatingSnippetData?.hashCode() ?: 0)
            result = 31 * result + (tag?.hashCode() ?: 0)
            result = 31 * result + (button?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints each field through its own toString, so nested TextData and list contents show up
         * inline.
         */
        override fun toString(): String {
            return "BottomContainerData(titleData=$titleData, bottomRatingSnippetData=$bottomRatingSnippetData, tag=$tag, button=$button)"
        }
    }

    // Compares only the properties declared in this constructor, in declaration order, and stops
    // at the first difference; nothing from InteractiveBaseSnippetData takes part, since no
    // super.equals call is made. The vars count too, the layout markers among them, so changing
    // one after construction can make a formerly equal pair differ.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType23) return false

        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (subtitle4Data != other.subtitle4Data) return false
        if (subtitle5Data != other.subtitle5Data) return false
        if (subtitle6Data != other.subtitle6Data) return false
        if (subtitle7Data != other.subtitle7Data) return false
        if (clickAction != other.clickAction) return false
        if (tagData != other.tagData) return false
        if (topLeftTagData != other.topLeftTagData) return false
        if (ratingData != other.ratingData) return false
        if (leftTag != other.leftTag) return false
        if (tags1 != other.tags1) return false
        if (tags2 != other.tags2) return false
        if (bottomRating != other.bottomRating) return false
        // isInActive is a nullable Boolean, so null, false and true are three distinct values
        // here; an explicit JSON null does not equal the default false.
        if (isInActive != other.isInActive) return false
        if (previousRatingdata != other.previousRatingdata) return false
        if (bottomSeparator != other.bottomSeparator) return false
        if (stepperData != other.stepperData) return false
        if (shouldHideBorder != other.shouldHideBorder) return false
        if (button != other.button) return false
        if (bottomContainer != other.bottomContainer) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        // spanLayoutConfig and bgColor are vars from the implemented interfaces and may be
        // reassigned after parsing; the comparison sees their current values.
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        // additionalParams is typed Any?, so this line defers to the equals of whatever object was
        // passed in.
        if (additionalParams != other.additionalParams) return false
        if (tags != other.tags) return false
        if (shouldExpandDescription != other.shouldExpandDescription) return false
        if (showDummySpacingView != other.showDummySpacingView) return false
        if (dummySpacingViewHeight != other.dummySpacingViewHeight) return false
        if (maxContainerHeight != other.maxContainerHeight) return false
        if (bufferAdded != other.bufferAdded) return false

        return true
    }

    // Built from the same properties as equals, in the same order, so equal snippets always share
    // a hash. Because the vars are included, reassigning one changes the hash, which matters if
    // the instance is already stored in a hash-based set or map.
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle4Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle5Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle6Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle7Data?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (topLeftTagData?.hashCode() ?: 0)
        result = 31 * result + (ratingData?.hashCode() ?: 0)
        result = 31 * result + (leftTag?.hashCode() ?: 0)
        result = 31 * result + (tags1?.hashCode() ?: 0)
        result = 31 * result + (tags2?.hashCode() ?: 0)
        result = 31 * result + (bottomRating?.hashCode() ?: 0)
        // Nullable Booleans add 0 when null but their Boolean hash otherwise, so a null isInActive
        // and a false one make different contributions.
        result = 31 * result + (isInActive?.hashCode() ?: 0)
        result = 31 * result + (previousRatingdata?.hashCode() ?: 0)
        result = 31 * result + (bottomSeparator?.hashCode() ?: 0)
        result = 31 * result + (stepperData?.hashCode() ?: 0)
        result = 31 * result + (shouldHideBorder?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (additionalParams?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        // These Booleans are non-null, so their hash is taken directly without the null fallback
        // used above.
        result = 31 * result + shouldExpandDescription.hashCode()
        result = 31 * result + showDummySpacingView.hashCode()
        // Int fields are added as their own value; the running product can overflow, which simply
        // wraps around. With maxContainerHeight at its Int.MIN_VALUE default, the sum wraps the
        // same way on every call, so the result stays consistent.
        result = 31 * result + dummySpacingViewHeight
        result = 31 * result + maxContainerHeight
        result = 31 * result + bufferAdded
        return result
    }

    // Lists every constructor property by name; BottomContainerData and the list fields print
    // through their own toString, so the string can grow long for a fully populated snippet.
    override fun toString(): String {
        return "V2ImageTextSnippetDataType23(imageData=$imageData, titleData=$titleData, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, subtitle3Data=$subtitle3Data, subtitle4Data=$subtitle4Data, subtitle5Data=$subtitle5Data, subtitle6Data=$subtitle6Data, subtitle7Data=$subtitle7Data, clickAction=$clickAction, tagData=$tagData, topLeftTagData=$topLeftTagData, ratingData=$ratingData, leftTag=$leftTag, tags1=$tags1, tags2=$tags2, bottomRating=$bottomRating, isInActive=$isInActive, previousRatingdata=$previousRatingdata, bottomSeparator=$bottomSeparator, stepperData=$stepperData, shouldHideBorder=$shouldHideBorder, button=$button, bottomContainer=$bottomContainer, secondaryClickActions=$secondaryClickActions, spanLayoutConfig=$spanLayoutConfig, bgColor=$bgColor, borderColor=$borderColor, additionalParams=$additionalParams, tags=$tags, shouldExpandDescription=$shouldExpandDescription, showDummySpacingView=$showDummySpacingView, dummySpacingViewHeight=$dummySpacingViewHeight, maxContainerHeight=$maxContainerHeight, bufferAdded=$bufferAdded)"
    }
}
