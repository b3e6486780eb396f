/*
 * Holds the parsed data for an image-and-text snippet: Gson fills each field marked @Expose from
 * its JSON key, and the outer class combines a top container, a bottom container and an overlay
 * container. The nested classes keep some raw text fields private and expose them through getters
 * that satisfy provider interfaces. Each class writes equals, hashCode and toString by hand over
 * all of its constructor properties, so two instances with the same content compare equal and hash
 * alike. Mutable state sits in overlayContainer and spanLayoutConfig on the outer class and in
 * bgColor on BottomContainerData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type74

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.interfaces.ImageListProvider
import java.io.Serializable

class V2ImageTextSnippetDataType74(
    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("is_scratchable")
    private val isScratchable: Boolean? = null,

    @Expose
    @SerializedName("top_container")
    val topContainer: TopContainerData? = null,

    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainerData? = null,

    @Expose
    @SerializedName("overlay_container")
    var overlayContainer: OverlayContainerData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    val shouldShowBottomContainer: Boolean = false,

    ) : InteractiveBaseSnippetData(), Serializable, SnippetItem, AnimatableItem, SpanConfigAware, Identifiable {

    /**
     * Setting the overlay to null changes what equals and hashCode return, because both read
     * overlayContainer. An instance stored in a hash-based collection should not be cleared while
     * it is stored there.
     */
    fun clearOverlayContainer() {
        overlayContainer = null
    }

    /**
     * Each comparison delegates to the equals of that property's type, and a nested container is
     * compared through its own equals below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType74) return false

        if (id != other.id) return false
        if (isScratchable != other.isScratchable) return false
        if (topContainer != other.topContainer) return false
        if (bottomContainer != other.bottomContainer) return false
        if (overlayContainer != other.overlayContainer) return false
        if (clickAction != other.clickAction) return false
        if (bgColor != other.bgColor) return false
        // spanLayoutConfig is not parsed from JSON, yet it takes part in equality, so two snippets
        // built from the same JSON are unequal if their span configs differ.
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (shouldShowBottomContainer != other.shouldShowBottomContainer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (isScratchable?.hashCode() ?: 0)
        result = 31 * result + (topContainer?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (overlayContainer?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        // 1231 and 1237 are the values java.lang.Boolean.hashCode returns for true and false, so
        // this flag hashes like a boxed Boolean.
        result = 31 * result + (if (shouldShowBottomContainer) 1231 else 1237)
        return result
    }

    /**
     * This is the only place outside equals and hashCode where the private isScratchable value can
     * be seen.
     */
    override fun toString(): String {
        return "V2ImageTextSnippetDataType74(id=$id, isScratchable=$isScratchable, " +
                "topContainer=$topContainer, bottomContainer=$bottomContainer, " +
                "overlayContainer=$overlayContainer, clickAction=$clickAction, " +
                "bgColor=$bgColor, spanLayoutConfig=$spanLayoutConfig, " +
                "secondaryClickActions=$secondaryClickActions, " +
                "shouldShowBottomContainer=$shouldShowBottomContainer)"
    }

    /**
     * The JSON keys title and subtitle bind straight to the overridden provider properties, while
     * subtitle2 lands in a private field that a getter exposes.
     */
    class TopContainerData(
        @Expose
        @SerializedName("images")
        override val images: List<ImageData2?>? = null,

        @Expose
        @SerializedName("title")
        override val titleData: TextData2? = null,

        @Expose
        @SerializedName("subtitle")
        override val subtitleData: TextData2? = null,

        @Expose
        @SerializedName("subtitle2")
        private val subtitle2: TextData2? = null,

        @Expose
        @SerializedName("bottom_separator")
        val bottomSeparator: SnippetConfigSeparator? = null,

        @Expose
        @SerializedName("top_start_image")
        val topStartImage: ImageData2? = null,

        @Expose
        @SerializedName("tag")
        val tag: TagSnippetData? = null,

    ) : Subtitle2DataProvider, ImageListProvider, Serializable {

        /**
         * Maps the JSON key subtitle2 onto the interface property subtitle2Data without storing
         * the value twice.
         */
        override val subtitle2Data: TextData2?
            get() = subtitle2

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TopContainerData) return false

            if (images != other.images) return false
            if (titleData != other.titleData) return false
            if (subtitleData != other.subtitleData) return false
            if (subtitle2 != other.subtitle2) return false
            if (bottomSeparator != other.bottomSeparator) return false
            if (topStartImage != other.topStartImage) return false
            if (tag != other.tag) return false

            return true
        }

        override fun hashCode(): Int {
            var result = images?.hashCode() ?: 0
            result = 31 * result + (titleData?.hashCode() ?: 0)
            result = 31 * result + (subtitleData?.hashCode() ?: 0)
            result = 31 * result + (subtitle2?.hashCode() ?: 0)
            result = 31 * result + (bottomSeparator?.hashCode() ?: 0)
            result = 31 * result + (topStartImage?.hashCode() ?: 0)
            result = 31 * result + (tag?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // The labels subtitle2Data and tagData differ from the field names subtitle2 and tag,
            // so searching logs by field name needs care.
            return "TopContainerData(images=$images, titleData=$titleData, " +
                    "subtitleData=$subtitleData, subtitle2Data=$subtitle2, " +
                    "bottomSeparator=$bottomSeparator, topStartImage=$topStartImage, " +
                    "tagData=$tag)"
        }
    }


    /**
     * bgColor has no default, so Kotlin callers must pass it, though its nullable type still
     * accepts null. Because bgColor is a var, changing it after construction changes equals and
     * hashCode.
     */
    class BottomContainerData(
        @Expose
        @SerializedName("title")
        private val title: TextData2? = null,

        @Expose
        @SerializedName("subtitle")
        private val subtitle: TextData2? = null,

        @Expose
        @SerializedName("subtitle2")
        private val subtitle2: TextData2? = null,

        @Expose
        @SerializedName("bg_color")
        override var bgColor: ColorData?
    ) : Subtitle2DataProvider, Serializable, BackgroundColorProvider {

        /**
         * All three getters forward private fields to the names the provider interfaces require.
         * The toString below labels the fields with these interface names.
         */
        override val subtitle2Data: TextData2?
            get() = subtitle2

        override val titleData: TextData2?
            get() = title

        override val subtitleData: TextData2?
            get() = subtitle

        /**
         * Compares the four stored fields directly rather than through the getters. Since the
         * getters only forward those fields, the result is the same.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomContainerData) return false

            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (subtitle2 != other.subtitle2) return false
            if (bgColor != other.bgColor) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + (subtitle2?.hashCode() ?: 0)
            result = 31 * result + (bgColor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "BottomContainerData(titleData=$title, subtitleData=$subtitle, " +
                    "subtitle2Data=$subtitle2, bgColor=$bgColor)"
        }
    }

    /**
     * Carries its own BottomContainerData, separate from the outer class's bottomContainer.
     * Because equals and hashCode here include it, the outer equals compares it as part of
     * overlayContainer.
     */
    class OverlayContainerData(
        @Expose
        @SerializedName("image")
        override val imageData: ImageData2? = null,

        @Expose
        @SerializedName("bottom_container")
        val bottomContainer: BottomContainerData? = null,

        @Expose
        @SerializedName("show_shimmer")
        val showShimmer: Boolean? = null
    ) : Serializable, ImageDataProvider {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OverlayContainerData) return false

            if (imageData != other.imageData) return false
            if (bottomContainer != other.bottomContainer) return false
            // showShimmer is a nullable Boolean, so null, false and true are three distinct values
            // for equality. For hashing, null adds 0.
            if (showShimmer != other.showShimmer) return false

            return true
        }

        override fun hashCode(): Int {
            var result = imageData?.hashCode() ?: 0
            result = 31 * result + (bottomContainer?.hashCode() ?: 0)
            result = 31 * result + (showShimmer?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OverlayContainerData(imageData=$imageData, " +
                    "bottomContainer=$bottomContainer, showShimmer=$showShimmer)"
        }
    }
}
