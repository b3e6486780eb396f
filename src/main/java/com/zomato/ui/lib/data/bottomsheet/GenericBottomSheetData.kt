/*
 * Models the JSON payload of a generic bottom sheet for Gson: a header, a list of snippet items,
 * bottom buttons and texts, background images and colours, and nested config objects for padding,
 * horizontal buttons, snackbar, page type and auto-scroll. Each nested type overrides equals,
 * hashCode and toString over its constructor fields, with a null field matching only another null.
 * getShouldShowOverlayCross turns two opposing flags into one answer. clone copies the whole tree
 * by writing it to JSON and parsing it back through the Gson held by AtomicLibUtils.providers.
 */
package com.zomato.ui.lib.data.bottomsheet

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.BottomContainerData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

class GenericBottomSheetData @JvmOverloads constructor(
    @SerializedName(alternate = ["header_data"], value = "header") @Expose var header: Header? = null,
    @SerializedName(alternate = ["results"], value = "items") @Expose val items: ArrayList<SnippetResponseData>? = null,
    @SerializedName("crystal_items") @Expose private var crystalItems: ArrayList<SnippetResponseData>? = null,
    @SerializedName("api_data") @Expose val apiData: ApiCallActionData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("bottom_button_2") @Expose val bottomButton2: ButtonData? = null,
    @SerializedName("bottom_text") @Expose val bottomText: TextData? = null,
    @SerializedName("bottom_text_1") @Expose val bottomText1: TextData? = null,
    @SerializedName("should_show_overlay_cross") @Expose private val shouldShowOverlayCross: Boolean? = true,
    @SerializedName("should_hide_overlay_cross") @Expose private val shouldHideOverlayCross: Boolean? = null,
    @SerializedName("should_show_header_separator") @Expose val shouldShowHeaderSeparator: Boolean? = true,
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("page_load_action") @Expose val pageLoadAction: ActionItemData? = null,
    @SerializedName("snackbar") @Expose val snackBarData: SnackBarData? = null,
    @SerializedName("bottom_sheet_config") @Expose var bottomSheetConfigData: BottomSheetConfigData? = null,
    @SerializedName("page_config") @Expose private val pageConfig: PageConfig? = null,
    @SerializedName("should_disable_dimming_view_tap") @Expose val shouldDisableDimmingTap: Boolean? = null,
    @SerializedName("dismiss_action") @Expose private val dismissActionData: ActionItemData? = null,
    @SerializedName("header_lottie") @Expose val headerLottie: ImageData? = null,
    val useDarkBackground: Boolean = false,
    @SerializedName("top_bg_image") @Expose val topBgImage: ImageData? = null,
    @SerializedName("bottom_bg_image") @Expose val bottomBgImage: ImageData? = null,
    @SerializedName("bg_color") @Expose val pageBgColor: ColorData? = null,
    @SerializedName("page_bg_color") @Expose val pageUnderlayBgColor: ColorData? = null,
    @SerializedName("should_skip_custom_curation") @Expose val shouldSkipCustomCuration: Boolean? = false,
    @SerializedName("header_elevation") @Expose val headerElevation: Double? = null,
    @SerializedName("horizontal_bottom_buttons") @Expose val horizontalBottomButtons: HorizontalBottomButtons? = null,
    @SerializedName("refresh_initial_data") @Expose private val refreshInitialData: Boolean? = null,
    @SerializedName("should_hide_header_separator") @Expose val shouldHideHeaderSeparator: Boolean? = null,
    @SerializedName("height_ratio") @Expose val heightRatio: Double? = null,
    @SerializedName("auto_scroll_config") @Expose var autoScrollConfig: AutoScrollConfig? = null,
    @SerializedName("id") @Expose private val id: String? = null
) : BaseTrackingData(), Serializable, Cloneable {

    // Holds only the page type, so equality, hash and text form all depend on that one string.
    data class PageConfig(
        @SerializedName("page_type") @Expose private val pageType: String? = null
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The is-check already rejects null, so once this line passes, the cast and the !!
            // below cannot fail.
            if (other == null || other !is PageConfig) return false

            val that = other as PageConfig?

            if (if (pageType != null) pageType != that!!.pageType else that!!.pageType != null) return false

            return true
        }

        override fun hashCode(): Int {
            // A null page type hashes to 0, which keeps hashCode consistent with equals, where two
            // nulls are equal.
            var result = if (pageType != null) pageType.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "PageConfig(pageType=$pageType)"
        }
    }

    // Returns the inverse of should_hide_overlay_cross when that key is set, and otherwise
    // should_show_overlay_cross, which defaults to true. For example, hide=true with show=true
    // gives false, and hide=null with show=false gives false. The result is null only when hide is
    // absent and show is sent as an explicit JSON null.
    fun getShouldShowOverlayCross(): Boolean? {
        return if (shouldHideOverlayCross != null) {
            !shouldHideOverlayCross
        } else shouldShowOverlayCross
    }

    // Carries optional paddings, a flag to drop the bottom margin and a bottom container, each of
    // which may be null independently of the others.
    data class BottomSheetConfigData(
        @SerializedName("top_padding") @Expose val topPadding: Int? = null,
        @SerializedName("bottom_padding") @Expose val bottomPadding: Int? = null,
        @SerializedName("start_padding") @Expose val startPadding: Int? = null,
        @SerializedName("end_padding") @Expose val endPadding: Int? = null,
        @SerializedName("should_remove_bottom_margin") @Expose val shouldRemoveBottomMargin: Boolean? = null,
        @SerializedName("bottom_container_data") @Expose val bottomContainerData: BottomContainerData? = null
    ) : Serializable {

        /**
         * Compares all six constructor fields in declaration order and returns false at the first
         * one that differs.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is BottomSheetConfigData) return false

            val that = other as BottomSheetConfigData?

            if (if (topPadding != null) topPadding != that!!.topPadding else that!!.topPadding != null) return false
            if (if (bottomPadding != null) bottomPadding != that.bottomPadding else that.bottomPadding != null) return false
            if (if (startPadding != null) startPadding != that.startPadding else that.startPadding != null) return false
            if (if (endPadding != null) endPadding != that.endPadding else that.endPadding != null) return false
            if (if (shouldRemoveBottomMargin != null) shouldRemoveBottomMargin != that.shouldRemoveBottomMargin else that.shouldRemoveBottomMargin != null) return false
            // The last comparison is folded into the return: a difference yields false, otherwise
            // true.
            return if (if (bottomContainerData != null) bottomContainerData != that.bottomContainerData else that.bottomContainerData != null) false else true

        }

        /**
         * Combines the field hashes with the usual multiplier of 31, counting nulls as 0. For
         * example, topPadding=1 with every other field null passes through five multiplications,
         * giving 31^5 = 28629151.
         */
        override fun hashCode(): Int {
            var result = if (topPadding != null) topPadding.hashCode() else 0
            result = 31 * result + if (bottomPadding != null) bottomPadding.hashCode() else 0
            result = 31 * result + if (startPadding != null) startPadding.hashCode() else 0
            result = 31 * result + if (endPadding != null) endPadding.hashCode() else 0
            result =
                31 * result + if (shouldRemoveBottomMargin != null) shouldRemoveBottomMargin.hashCode() else 0
            result = 31 * result + if (bottomContainerData != null) bottomContainerData.hashCode() else 0
            return result
        }

        /**
         * Prints the six fields in the same order that equals compares them.
         */
        override fun toString(): String {
            return "BottomSheetConfigData(" +
                    "topPadding=" + topPadding +
                    ", bottomPadding=" + bottomPadding +
                    ", startPadding=" + startPadding +
                    ", endPadding=" + endPadding +
                    ", shouldRemoveBottomMargin=" + shouldRemoveBottomMargin +
                    ", bottomContainerData=" + bottomContainerData +
                    ")"
        }
    }

    // All three properties are var, so reassigning one changes equals and hashCode for an instance
    // that already exists.
    data class HorizontalBottomButtons(
        @SerializedName("proportionate_width")
        @Expose
        var proportionateWidth: Float? = null,

        @SerializedName("left_button")
        @Expose
        var leftButtonData: ButtonData? = null,

        @SerializedName("right_button")
        @Expose
        var rightButtonData: ButtonData? = null
    ) : Serializable {
        /**
         * Compares the width first, then the left and right buttons, using the same rule that a
         * null matches only another null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is HorizontalBottomButtons) return false

            val that = other as HorizontalBottomButtons?

            if (if (proportionateWidth != null) proportionateWidth != that!!.proportionateWidth else that!!.proportionateWidth != null) return false
            if (if (leftButtonData != null) leftButtonData != that.leftButtonData else that.leftButtonData != null) return false
            return if (if (rightButtonData != null) rightButtonData != that.rightButtonData else that.rightButtonData != null) false else true

        }

        override fun hashCode(): Int {
            var result = if (proportionateWidth != null) proportionateWidth.hashCode() else 0
            result = 31 * result + if (leftButtonData != null) leftButtonData.hashCode() else 0
            result = 31 * result + if (rightButtonData != null) rightButtonData.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "HorizontalBottomButtons(" +
                    "proportionateWidth=" + proportionateWidth +
                    ", leftButtonData=" + leftButtonData +
                    ", rightButtonData=" + rightButtonData +
                    ")"
        }
    }

    /**
     * Copies this object through a JSON round trip with the shared Gson instance.
     */
    override fun clone(): Any {
        // Returns a plain Any instead of a copy when providers or its Gson is null, when parsing
        // yields null, or when JsonSyntaxException is thrown. Callers must therefore check the
        // result's type before casting it. Other exceptions from toJson or fromJson are not caught
        // and reach the caller.
        return try {
            // The copy holds only what survives this round trip: any field the shared Gson leaves
            // out of the JSON comes back with its constructor default.
            val json = AtomicLibUtils.providers?.getGson()?.toJson(this)
            val clone = AtomicLibUtils.providers?.getGson()?.fromJson(
                json,
                GenericBottomSheetData::class.java
            ) as GenericBottomSheetData?
            clone ?: Any()
        } catch (e: JsonSyntaxException) {
            // The exception is logged and then swallowed, so the caller sees only the Any
            // fallback.
            AtomicLibUtils.logException(e)
            Any()
        }
    }

    // The subtitle property reads the "subtitle1" key, not "subtitle".
    data class Header(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle1") @Expose val subtitle: TextData? = null,
        @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
    ) : Serializable {

        /**
         * Compares title, subtitle, background image and background colour in that order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is Header) return false

            val header = other as Header?

            if (if (title != null) title != header!!.title else header!!.title != null) return false
            if (if (subtitle != null) subtitle != header.subtitle else header.subtitle != null) return false
            if (if (bgImage != null) bgImage != header.bgImage else header.bgImage != null) return false
            return if (if (bgColor != null) bgColor != header.bgColor else header.bgColor != null) false else true

        }

        /**
         * The hash covers the same four fields as equals, which keeps equal headers producing
         * equal hashes.
         */
        override fun hashCode(): Int {
            var result = if (title != null) title.hashCode() else 0
            result = 31 * result + if (subtitle != null) subtitle.hashCode() else 0
            result = 31 * result + if (bgImage != null) bgImage.hashCode() else 0
            result = 31 * result + if (bgColor != null) bgColor.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "Header(title=" + title +
                    ", subtitle=" + subtitle +
                    ", bgImage=" + bgImage +
                    ", bgColor=" + bgColor +
                    ")"
        }
    }

    // Snackbar text with an optional background colour; both fields take part in equals and
    // hashCode.
    data class SnackBarData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is SnackBarData) return false

            val colorData = other as SnackBarData?

            if (if (title != null) title != colorData!!.title else colorData!!.title != null) return false
            return if (if (bgColorData != null) bgColorData != colorData.bgColorData else colorData.bgColorData != null) false else true

        }

        override fun hashCode(): Int {
            var result = if (title != null) title.hashCode() else 0
            result = 31 * result + if (bgColorData != null) bgColorData.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "SnackBarData(" + "title=" + title + ", bgColorData=" + bgColorData + ")"
        }
    }

    // Only shouldExpandScrolledSnippet is bound to a JSON key; expandScrolledSnippet carries no
    // key annotation. Both flags default to false.
    data class AutoScrollConfig(
        @SerializedName("snippet_id") @Expose var snippetId: String? = null,
        @SerializedName("should_expand_scrolled_snippet") @Expose var shouldExpandScrolledSnippet: Boolean? = false,
        val expandScrolledSnippet: Boolean? = false
    ) : Serializable {
        /** The colour ("#RRGGBB") the scrolled-to row is tinted with. */
        @SerializedName("bg_color") @Expose var backgroundColor: String? = null

        /**
         * Only the three constructor fields are compared. backgroundColor is declared in the class
         * body, so it plays no part in equals, hashCode or toString, and two configs that differ
         * only in colour are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is AutoScrollConfig) return false

            val that = other as AutoScrollConfig?

            if (snippetId != that!!.snippetId) return false
            if (shouldExpandScrolledSnippet != that.shouldExpandScrolledSnippet) return false
            return if (expandScrolledSnippet != that.expandScrolledSnippet) false else true

        }

        /**
         * Null fields hash to 0 and false hashes to 1237. So snippetId=null with both flags false
         * gives 31*(31*0+1237)+1237 = 39584.
         */
        override fun hashCode(): Int {
            var result = if (snippetId != null) snippetId.hashCode() else 0
            result = 31 * result + if (shouldExpandScrolledSnippet != null) shouldExpandScrolledSnippet.hashCode() else 0
            result = 31 * result + if (expandScrolledSnippet != null) expandScrolledSnippet.hashCode() else 0
            return result
        }

        /**
         * The printed form leaves out backgroundColor, matching equals.
         */
        override fun toString(): String {
            return "AutoScrollConfig(" +
                    "snippetId=" + snippetId +
                    ", shouldExpandScrolledSnippet=" + shouldExpandScrolledSnippet +
                    ", expandScrolledSnippet=" + expandScrolledSnippet +
                    ")"
        }
    }
}
