/*
 * Models a form snippet as three optional ExpandCollapseData headers (expanded_data, filled_data,
 * collapsed_data), plus optional bottom containers, background, border, corner radius and click
 * action. Gson maps each annotated constructor property to the JSON key in its @SerializedName,
 * and the nested Serializable classes are read the same way. The outer class joins list rendering
 * as a SnippetItem and exposes colour, border, text and position through its interfaces.
 * isExpanded, bgColor and border are var and feed equals and hashCode, so changing one in place
 * changes equality and the hash.
 */
package com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.interfaces.TextHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The parent is built with no arguments, so its snippets stay null and isInitialFormData stays
 * true, while id and border here override the parent's and hold this constructor's values.
 */
class ExpandableFormSnippetType1Data(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("expanded_data")
    val expandedData: ExpandCollapseData? = null,
    @Expose
    @SerializedName("filled_data")
    val filledCollapsedData: ExpandCollapseData? = null,
    @Expose
    @SerializedName("collapsed_data")
    val collapsedData: ExpandCollapseData? = null,
    @Expose
    @SerializedName("bottom_container")
    private val bottomContainer: BottomContainerData? = null,
    @Expose
    @SerializedName("bottom_info_container")
    val bottomInfoContainer: BottomInfoContainerData? = null,
    @Expose
    @SerializedName("is_expanded")
    var isExpanded: Boolean? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border")
    override var border: Border? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("snippet_type")
    private val formSnippetInputType: String? = null
) : ExpandableFormData(),
    SnippetItem,
    BackgroundColorProvider,
    BorderHolder,
    AnimatableItem,
    TextHolder {
    @JvmField
    var isHidden: Boolean? = null
    override var text: String? = null

    /**
     * Starts at Int.MIN_VALUE until assigned; two items that differ only in position still compare
     * equal.
     */
    override var position: Int = Int.MIN_VALUE

    @JvmField
    val isEnabled: Boolean = true

    /**
     * Compares the twelve constructor properties and returns false at the first mismatch; ==
     * delegates to each nested class's field-by-field equals, and inherited fields are not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpandableFormSnippetType1Data) return false

        if (id != other.id) return false
        if (expandedData != other.expandedData) return false
        if (filledCollapsedData != other.filledCollapsedData) return false
        if (collapsedData != other.collapsedData) return false
        if (bottomContainer != other.bottomContainer) return false
        if (bottomInfoContainer != other.bottomInfoContainer) return false
        if (isExpanded != other.isExpanded) return false
        if (bgColor != other.bgColor) return false
        if (border != other.border) return false
        if (cornerRadius != other.cornerRadius) return false
        if (clickAction != other.clickAction) return false
        // Private, yet it still counts, so two items that differ only in snippet_type are unequal.
        if (formSnippetInputType != other.formSnippetInputType) return false

        return true
    }

    /**
     * Folds the same twelve properties in the same order, multiplying by 31 before each add and
     * using 0 for null, so equal objects hash equally. Example: with only id set, the result is
     * id.hashCode() times 31 to the 11th power, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (expandedData?.hashCode() ?: 0)
        result = 31 * result + (filledCollapsedData?.hashCode() ?: 0)
        result = 31 * result + (collapsedData?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (bottomInfoContainer?.hashCode() ?: 0)
        result = 31 * result + (isExpanded?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (formSnippetInputType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExpandableFormSnippetType1Data(id=$id, expandedData=$expandedData, filledCollapsedData=$filledCollapsedData, collapsedData=$collapsedData, bottomContainer=$bottomContainer, bottomInfoContainer=$bottomInfoContainer, isExpanded=$isExpanded, bgColor=$bgColor, border=$border, cornerRadius=$cornerRadius, clickAction=$clickAction, formSnippetInputType=$formSnippetInputType)"
    }

    /**
     * Wraps an optional list under the key items; the list is private and read only by the members
     * below.
     */
    class BottomContainerData(
        @Expose
        @SerializedName("items")
        private val items: List<SnippetResponseData>? = null
    ) : Serializable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomContainerData) return false

            // List equality is element by element in order, so a null list and an empty list are
            // not equal.
            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            // A null list hashes to 0 and an empty list to 1, matching the distinction equals
            // makes.
            return items?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "BottomContainerData(items=$items)"
        }
    }

    /**
     * Holds a title and a background colour read from the title and bg_color keys.
     */
    class BottomInfoContainerData(
        @Expose
        @SerializedName("title")
        val titleData: TextData? = null,
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomInfoContainerData) return false

            if (titleData != other.titleData) return false
            if (bgColor != other.bgColor) return false

            return true
        }

        /**
         * With only a title set the hash is the title's hash times 31; with only a colour it is
         * the colour's hash.
         */
        override fun hashCode(): Int {
            var result = titleData?.hashCode() ?: 0
            result = 31 * result + (bgColor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "BottomInfoContainerData(titleData=$titleData, bgColor=$bgColor)"
        }
    }

    /**
     * One header variant with optional title, subtitle, left icon, right button and right title;
     * the outer class holds three of these.
     */
    class ExpandCollapseData(
        @Expose
        @SerializedName("title")
        val titleData: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitleData: TextData? = null,
        @Expose
        @SerializedName("left_icon")
        val leftIconData: IconData? = null,
        @Expose
        @SerializedName("right_button")
        val rightButtonData: ButtonData? = null,
        @Expose
        @SerializedName("right_title")
        val rightTitleData: TextData? = null,
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExpandCollapseData) return false

            if (titleData != other.titleData) return false
            if (subtitleData != other.subtitleData) return false
            if (leftIconData != other.leftIconData) return false
            if (rightButtonData != other.rightButtonData) return false
            if (rightTitleData != other.rightTitleData) return false

            return true
        }

        /**
         * With only titleData set, this 31-based fold gives its hash times 31 to the fourth power.
         */
        override fun hashCode(): Int {
            var result = titleData?.hashCode() ?: 0
            result = 31 * result + (subtitleData?.hashCode() ?: 0)
            result = 31 * result + (leftIconData?.hashCode() ?: 0)
            result = 31 * result + (rightButtonData?.hashCode() ?: 0)
            result = 31 * result + (rightTitleData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ExpandCollapseData(titleData=$titleData, subtitleData=$subtitleData, leftIconData=$leftIconData, rightButtonData=$rightButtonData, rightTitleData=$rightTitleData)"
        }
    }
}
