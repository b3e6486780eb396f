package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/**
 * Holds the filter models shown as pills, rails and modal sections. The outer class only scopes
 * the names; the nested types hold no reference to an outer instance.
 */
class FilterObject {

    /**
     * Anything a pill can be built from: a filter item or a filter state (button) object.
     */
    interface FilterValue : Serializable

    /**
     * A pill drawn with its own background and border colours, such as the lead and trail buttons
     * of a horizontal pill rail.
     */
    interface FilterPill : FilterValue {
        val bgColor: ColorData?
        val borderColor: ColorData?
    }

    /**
     * A pill that shows a state (title, count badge, trailing icon) rather than a single filter.
     */
    interface FilterStateObject : FilterPill {
        val titleData: TextData2?
        val count: Int
        val countTag: TagData?
        val disabled: Boolean?
        val selected: Boolean?
        val trailingColor: ColorData?
    }

    /**
     * The filter button state sent by the server (e.g. "Filters" with an applied count).
     */
    data class FilterButtonState(
        @Expose @SerializedName("title") override val titleData: TextData2? = null,
        @Expose @SerializedName("count") override val count: Int = 0,
        @Expose @SerializedName("count_tag") override val countTag: TagData? = null,
        @Expose @SerializedName("is_disabled") override val disabled: Boolean? = null,
        @Expose @SerializedName("is_selected") override val selected: Boolean? = null,
        @Expose @SerializedName("trailing_color") override val trailingColor: ColorData? = null,
        @Expose @SerializedName("bg_color") override val bgColor: ColorData? = null,
        @Expose @SerializedName("border_color") override val borderColor: ColorData? = null
    ) : FilterStateObject

    /**
     * Colours of the filter rail as a whole, applied to the pills inside the filter bottom sheet.
     */
    data class RailFilterColorConfig(
        @Expose @SerializedName("selected_text_color") val selectedTextColor: ColorData? = null,
        @Expose @SerializedName("stroke_color") val strokeColor: ColorData? = null
    ) : Serializable

    /**
     * Colours of one filter item in its normal and selected states.
     */
    data class FilterColorConfig(
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("selected_bg_color") val selectedBgColor: ColorData? = null,
        @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
        @Expose @SerializedName("selected_border_color") val selectedBorderColor: ColorData? = null,
        @Expose @SerializedName("text_color") val textColor: ColorData? = null,
        @Expose @SerializedName("selected_text_color") val selectedTextColor: ColorData? = null,
        @Expose @SerializedName("background_color") val backgroundColor: ColorData? = null,
        @Expose @SerializedName("bd_color") val bdColor: ColorData? = null,
        @Expose @SerializedName("selected_bd_color") val selectedBdColor: ColorData? = null,
        @Expose @SerializedName("gradient") val gradient: GradientColorData? = null,
        @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
        @Expose @SerializedName("border") val border: GradientColorData? = null,
        @Expose @SerializedName("selected_border") val selectedBorder: GradientColorData? = null,
        @Expose @SerializedName("hidden") val hidden: Boolean? = null
    ) : Serializable {
        /** Whether the pill is drawn flat (no elevation). */
        @Expose @SerializedName("disable_elevation") var disableElevation: Boolean? = null

        /** The border of an unselected switch pill. */
        @Expose @SerializedName("default_border") var defaultBorder: GradientColorData? = null
    }

    /**
     * One filter. isSelected is a var so the selection can be flipped in place; hasAnimated and
     * trackingSent are local flags that are never parsed.
     */
    data class FilterItem(
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("key") val key: String? = null,
        @Expose @SerializedName("parent_id") val parentId: String? = null,
        @Expose @SerializedName("section_id") val sectionId: String? = null,
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("subtitle") val subtitle: String? = null,
        @Expose @SerializedName("title_data") val titleData: TextData2? = null,
        @Expose @SerializedName("text_data") val textData: TextData2? = null,
        @Expose @SerializedName("image") val image: ImageData? = null,
        @Expose @SerializedName("image_data") val imageData: ImageData? = null,
        @Expose @SerializedName("icon") val icon: IconData? = null,
        @Expose @SerializedName("secondary_icon") val secondaryIcon: IconData? = null,
        @Expose @SerializedName("is_selected") var isSelected: Boolean = false,
        @Expose @SerializedName("is_disabled") val isDisabled: Boolean = false,
        @Expose @SerializedName("is_opted_in") val isOptedIn: Boolean? = null,
        @Expose @SerializedName("is_removable") val isRemovable: Boolean? = null,
        @Expose @SerializedName("hide_close") val hideClose: Boolean? = null,
        @Expose @SerializedName("animate_on_select") val animateOnSelect: Boolean? = null,
        @Expose @SerializedName("interaction_type") val interactionType: String? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
        @Expose @SerializedName("selected_action") private val selectedActionData: FilterSelectionActionData? = null,
        @Expose @SerializedName("unselected_action") private val unselectedActionData: FilterSelectionActionData? = null,
        @Expose @SerializedName("color_config") val colorConfig: FilterColorConfig? = null,
        @Expose @SerializedName("accessibility_data") val accessibilityData: AccessibilityVoiceOverData? = null,
        @Expose @SerializedName("binding_data") val bindingData: String? = null,
        @Expose @SerializedName("tracking_data") val trackingDataList: List<TrackingData>? = null,
        @Expose @SerializedName("click_tracking_data") val clickTrackingData: List<TrackingData>? = null
    ) : FilterValue {
        var hasAnimated: Boolean = false
        var trackingSent: Boolean = false

        /** The switch's colour while the item is selected. */
        @Expose @SerializedName("selected_color") var selectedColor: ColorData? = null

        /** The image drawn as a switch pill's thumb. */
        @Expose @SerializedName("toggle_image") var toggleImage: ImageData? = null

        /**
         * What to do when the item gets selected.
         */
        fun selectedAction(): FilterSelectionActionData? = selectedActionData

        /**
         * What to do when the item gets unselected.
         */
        fun unselectedAction(): FilterSelectionActionData? = unselectedActionData
    }

    /**
     * One modal of the filter bottom sheet: its tab on the left and its sections on the right.
     */
    data class FilterContainer(
        @Expose @SerializedName("id") override val id: String? = null,
        @Expose @SerializedName("title") val title: TextData2? = null,
        @Expose @SerializedName("label") val label: String? = null,
        @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
        @Expose @SerializedName("header_title") val headerTitle: TextData2? = null,
        @Expose @SerializedName("left_button") val leftButtonData: ButtonData? = null,
        @Expose @SerializedName("right_button") val rightButtonData: ButtonData? = null,
        @Expose @SerializedName("reset_button") val resetButton: ButtonData? = null,
        @Expose @SerializedName("sections") val sections: List<FilterSections>? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
    ) : Serializable, Identifiable {
        /** The container's kind ("checkbox" for a multi-select list), as the filter rail reads it. */
        @Expose @SerializedName("type") private val containerType: String? = null

        fun type(): String? = containerType
    }
}
