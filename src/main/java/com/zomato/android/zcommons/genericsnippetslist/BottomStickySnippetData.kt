/*
 * Describes one bottom sticky snippet as it arrives in JSON. Gson fills each property from the key
 * named in its @SerializedName, and the @Expose markers matter when the Gson instance is built to
 * exclude fields without that annotation. The outer class holds several nested payloads: radio
 * filter data, a bottom container, checkbox action data, and a chain of info containers in which
 * InfoSelectionContainer extends InfoContainerV2, which extends InfoContainer. The outer class,
 * FilterRadioSnippetData, BottomContainer and BottomStickySnippetActionData each write their own
 * equals, hashCode and toString over their constructor properties, so parsed copies compare by
 * content as far as their property types allow.
 */
package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxActionIds
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.HasContentDescription
import com.zomato.ui.lib.data.action.NativeActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import java.io.Serializable

class BottomStickySnippetData(
    @SerializedName("id")
    @Expose
    private val id: String? = null,
    @SerializedName("left_icon")
    @Expose
    private val leftIcon: IconData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    private val subtitle2: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    private val subtitle3: TextData? = null,
    @SerializedName("subtitle4")
    @Expose
    private val subtitle4: TextData? = null,
    @SerializedName("right_button")
    @Expose
    private val rightButton: ButtonData? = null,
    @SerializedName("click_action")
    @Expose
    private var clickAction: ActionItemData? = null,
    @SerializedName("left_image")
    @Expose
    private val leftImage: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    private val bgColor: ColorData? = null,
    @SerializedName("subtitle3_checkbox")
    @Expose
    private val checkBoxData: CheckBoxData? = null,
    @SerializedName("left_icon2")
    @Expose
    private val subtitle3LeftIcon: IconData? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("separator")
    @Expose
    val separator: SnippetConfigSeparator? = null,
    @SerializedName("top_separator")
    @Expose
    private val subtitle5TopSeparator: SnippetConfigSeparator? = null,
    @SerializedName("separator_2")
    @Expose
    val separator2: SnippetConfigSeparator? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null,
    @SerializedName("accessibility_info")
    @Expose
    override val contentDescription: AccessibilityVoiceOverData? = null,
    @SerializedName("bottom_button_2")
    @Expose
    val bottomButton2: ButtonData? = null,
    @SerializedName("hide_location_subtitle")
    @Expose
    private val hideLocationSubtitle: Boolean? = null,
    @SerializedName("checkbox_container")
    @Expose
    private val bottomCheckboxContainer: ImageTextCheckBox3Data? = null,
    @SerializedName("info_container")
    @Expose
    private val infoContainer: InfoContainer? = null,
    @SerializedName("filter_data")
    @Expose
    private val radioSnippetData: FilterRadioSnippetData? = null,
    @SerializedName("snippet_config")
    @Expose
    private var snippetConfig: SnippetConfig? = null,
    @SerializedName("action_data")
    @Expose
    private var actionData: BottomStickySnippetActionData? = null,
    @SerializedName("info_container_v2")
    @Expose
    private val infoContainerV2: InfoContainerV2? = null,
    @SerializedName("info_selection_container")
    @Expose
    private val infoSelectionContainer: InfoSelectionContainer? = null
) : BaseTrackingData(), Serializable, HasContentDescription {

    // Radio-style filter payload read from the filter_data key. It carries a list of
    // FilterObject.FilterItem together with display flags and colours, and it implements
    // Serializable without extending BaseTrackingData.
    class FilterRadioSnippetData(
        @SerializedName("id")
        @Expose
        private val id: String? = null,
        @SerializedName("items")
        @Expose
        private val items: List<FilterObject.FilterItem>? = null,
        @SerializedName("should_hide_cross")
        @Expose
        private val shouldHideCross: Boolean? = null,
        @SerializedName("bg_color")
        @Expose
        private val bgColor: ColorData? = null,
        @SerializedName("border_color")
        @Expose
        private val borderColor: ColorData? = null
    ) : Serializable {
        /**
         * Two instances are equal only when all five properties are equal. Items is compared as a
         * List, so element order and each FilterItem's own equals decide the result; two null
         * lists count as equal, while a null list and an empty list do not.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FilterRadioSnippetData) return false

            if (id != other.id) return false
            if (items != other.items) return false
            if (shouldHideCross != other.shouldHideCross) return false
            if (bgColor != other.bgColor) return false
            if (borderColor != other.borderColor) return false

            return true
        }

        /**
         * Combines the same five properties as equals, in the same order, with null contributing 0
         * and each step multiplying the running value by 31, so equal objects always hash equally.
         * For example, with only shouldHideCross set to true (Boolean hash 1231), the steps give
         * 0, 0, 1231, 38161 and finally 1182991.
         */
        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (items?.hashCode() ?: 0)
            result = 31 * result + (shouldHideCross?.hashCode() ?: 0)
            result = 31 * result + (bgColor?.hashCode() ?: 0)
            result = 31 * result + (borderColor?.hashCode() ?: 0)
            return result
        }

        /**
         * Nested values are rendered through their own toString, and a null property prints as the
         * text null.
         */
        override fun toString(): String {
            return "FilterRadioSnippetData(" +
                   "id=$id, " +
                   "items=$items, " +
                   "shouldHideCross=$shouldHideCross, " +
                   "bgColor=$bgColor, " +
                   "borderColor=$borderColor" +
                   ")"
        }
    }

    // Base info container, left open so that InfoContainerV2 can add fields on top of it. Unlike
    // the other nested classes it declares no equals, hashCode or toString here, so when the outer
    // class compares infoContainer it relies on whatever BaseTrackingData provides.
    open class InfoContainer(
        @SerializedName("title")
        @Expose
        private val title: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        private val subtitle: TextData? = null,
        @SerializedName("left_image")
        @Expose
        private val leftImage: ImageData? = null,
        @SerializedName("bottom_separator")
        @Expose
        private val bottomSeparator: SnippetConfigSeparator? = null,
        @SerializedName("click_action")
        @Expose
        private val clickAction: ActionItemData? = null,
        @SerializedName("checkbox")
        @Expose
        val checkBoxData: CheckBoxData? = null,
        @SerializedName("should_show_shadow")
        @Expose
        private val shouldShowShadow: Boolean? = null
    ) : BaseTrackingData()

    // Calls InfoContainer's constructor with no arguments, so every inherited property starts as
    // null. Gson can still set those inherited fields from their JSON keys, because it also reads
    // fields declared in superclasses.
    open class InfoContainerV2(
        @SerializedName("right_icon")
        @Expose
        private val rightIcon: IconData? = null,
        @SerializedName("gradient")
        @Expose
        private val gradientColorData: GradientColorData? = null
    ) : InfoContainer()

    // Adds a native action to the InfoContainerV2 fields; like its parents, it is built with the
    // inherited properties at null until Gson fills them.
    class InfoSelectionContainer(
        @SerializedName("native_action")
        @Expose
        private val nativeActionData: NativeActionData? = null
    ) : InfoContainerV2()

    // Payload for the bottom_container key. Its properties are public, unlike most of the outer
    // class's, so callers read them directly.
    class BottomContainer(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData? = null,
        @SerializedName("start_image")
        @Expose
        val startImage: ImageData? = null
    ) : Serializable {

        // Content equality over title, background colour, border colour and start image, where
        // each comparison defers to the equals of those atomic-lib types.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomContainer) return false

            if (title != other.title) return false
            if (bgColor != other.bgColor) return false
            if (borderColor != other.borderColor) return false
            if (startImage != other.startImage) return false

            return true
        }

        // Mixes the same four properties as equals using the factor 31, with null counting as 0. A
        // property added here must also be added to equals and toString, or equal objects could
        // hash differently.
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (bgColor?.hashCode() ?: 0)
            result = 31 * result + (borderColor?.hashCode() ?: 0)
            result = 31 * result + (startImage?.hashCode() ?: 0)
            return result
        }

        // Lists the four properties in declaration order, each through its own toString.
        override fun toString(): String {
            return "BottomContainer(" +
                    "title=$title, " +
                    "bgColor=$bgColor, " +
                    "borderColor=$borderColor, " +
                    "startImage=$startImage" +
                    ")"
        }
    }

    // Checkbox state payload for the action_data key: the action ids to fire, an id and the
    // checked flag. Because isChecked is a var, the checked state can change after parsing, and
    // since it feeds equals and hashCode, such a change also changes how the object compares and
    // hashes.
    class BottomStickySnippetActionData(
        @SerializedName("action_ids")
        @Expose
        private val actionIds: CheckBoxActionIds? = null,
        @SerializedName("id")
        @Expose
        private val id: String? = null,
        @SerializedName("is_checked")
        @Expose
        private var isChecked: Boolean? = null
    ) : BaseTrackingData(), Serializable {

        /**
         * Equal only when action ids, id and checked flag all match; a null isChecked is not equal
         * to false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomStickySnippetActionData) return false

            if (actionIds != other.actionIds) return false
            if (id != other.id) return false
            if (isChecked != other.isChecked) return false

            return true
        }

        /**
         * For example, with actionIds and id null and isChecked false, the result is 31 * 0 + 1237
         * = 1237, while true gives 1231, so toggling the flag always changes the hash.
         */
        override fun hashCode(): Int {
            var result = actionIds?.hashCode() ?: 0
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (isChecked?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "BottomStickySnippetActionData(" +
                   "actionIds=$actionIds, " +
                   "id=$id, " +
                   "isChecked=$isChecked" +
                   ")"
        }
    }

    // Compares all 28 constructor properties one by one and returns false at the first mismatch.
    // It never calls super.equals, so any state held by BaseTrackingData plays no part. Properties
    // typed as InfoContainer or its subclasses compare using their inherited equals, since those
    // classes declare none here.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomStickySnippetData) return false

        if (id != other.id) return false
        if (leftIcon != other.leftIcon) return false
        if (title != other.title) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (subtitle3 != other.subtitle3) return false
        if (subtitle4 != other.subtitle4) return false
        if (rightButton != other.rightButton) return false
        // ClickAction, like snippetConfig and actionData, is a var, so reassigning it after
        // parsing changes the result of this comparison and of hashCode.
        if (clickAction != other.clickAction) return false
        if (leftImage != other.leftImage) return false
        if (bgColor != other.bgColor) return false
        if (checkBoxData != other.checkBoxData) return false
        if (subtitle3LeftIcon != other.subtitle3LeftIcon) return false
        if (bottomButton != other.bottomButton) return false
        if (separator != other.separator) return false
        if (subtitle5TopSeparator != other.subtitle5TopSeparator) return false
        if (separator2 != other.separator2) return false
        if (bottomContainer != other.bottomContainer) return false
        // ContentDescription takes part in equality like the other properties, even though it
        // exists to satisfy HasContentDescription.
        if (contentDescription != other.contentDescription) return false
        if (bottomButton2 != other.bottomButton2) return false
        if (hideLocationSubtitle != other.hideLocationSubtitle) return false
        if (bottomCheckboxContainer != other.bottomCheckboxContainer) return false
        if (infoContainer != other.infoContainer) return false
        if (radioSnippetData != other.radioSnippetData) return false
        if (snippetConfig != other.snippetConfig) return false
        if (actionData != other.actionData) return false
        if (infoContainerV2 != other.infoContainerV2) return false
        if (infoSelectionContainer != other.infoSelectionContainer) return false

        return true
    }

    // Folds the same 28 properties as equals, in the same order, using result = 31 * result + hash
    // with null as 0; the Int arithmetic wraps silently on overflow. For example, if only leftIcon
    // is set, with hash h, the id step gives 0 and the leftIcon step gives h, and each of the 26
    // later null properties multiplies the running value by 31 again.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (leftIcon?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle1?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (subtitle3?.hashCode() ?: 0)
        result = 31 * result + (subtitle4?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (checkBoxData?.hashCode() ?: 0)
        result = 31 * result + (subtitle3LeftIcon?.hashCode() ?: 0)
        result = 31 * result + (bottomButton?.hashCode() ?: 0)
        result = 31 * result + (separator?.hashCode() ?: 0)
        result = 31 * result + (subtitle5TopSeparator?.hashCode() ?: 0)
        result = 31 * result + (separator2?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + (bottomButton2?.hashCode() ?: 0)
        result = 31 * result + (hideLocationSubtitle?.hashCode() ?: 0)
        result = 31 * result + (bottomCheckboxContainer?.hashCode() ?: 0)
        result = 31 * result + (infoContainer?.hashCode() ?: 0)
        result = 31 * result + (radioSnippetData?.hashCode() ?: 0)
        result = 31 * result + (snippetConfig?.hashCode() ?: 0)
        result = 31 * result + (actionData?.hashCode() ?: 0)
        result = 31 * result + (infoContainerV2?.hashCode() ?: 0)
        result = 31 * result + (infoSelectionContainer?.hashCode() ?: 0)
        return result
    }

    // Prints every property, private ones included, in declaration order. Nested objects
    // contribute their own toString, so the output for a full payload can be long.
    override fun toString(): String {
        return "BottomStickySnippetData(" +
               "id=$id, " +
               "leftIcon=$leftIcon, " +
               "title=$title, " +
               "subtitle1=$subtitle1, " +
               "subtitle2=$subtitle2, " +
               "subtitle3=$subtitle3, " +
               "subtitle4=$subtitle4, " +
               "rightButton=$rightButton, " +
               "clickAction=$clickAction, " +
               "leftImage=$leftImage, " +
               "bgColor=$bgColor, " +
               "checkBoxData=$checkBoxData, " +
               "subtitle3LeftIcon=$subtitle3LeftIcon, " +
               "bottomButton=$bottomButton, " +
               "separator=$separator, " +
               "subtitle5TopSeparator=$subtitle5TopSeparator, " +
               "separator2=$separator2, " +
               "bottomContainer=$bottomContainer, " +
               "contentDescription=$contentDescription, " +
               "bottomButton2=$bottomButton2, " +
               "hideLocationSubtitle=$hideLocationSubtitle, " +
               "bottomCheckboxContainer=$bottomCheckboxContainer, " +
               "infoContainer=$infoContainer, " +
               "radioSnippetData=$radioSnippetData, " +
               "snippetConfig=$snippetConfig, " +
               "actionData=$actionData, " +
               "infoContainerV2=$infoContainerV2, " +
               "infoSelectionContainer=$infoSelectionContainer" +
               ")"
    }
}
