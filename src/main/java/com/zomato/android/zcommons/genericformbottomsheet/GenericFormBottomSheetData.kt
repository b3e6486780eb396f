/*
 * Holds the payload of a form bottom sheet as Gson-mapped fields: header, snippet items, up to two
 * bottom buttons, background and dismiss actions, tab and sticky-snippet data, and sizing and
 * behaviour flags. Nested types model the header with its padding config, the focus config and the
 * response to a form submit. Every class here implements Serializable, so a whole sheet, including
 * its nested parentData and previousData links, can go through Java serialization as one object
 * graph. snippets and items read and write the same list.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.BaseResponse
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

open class GenericFormBottomSheetData(
    @Expose @SerializedName(value = "header", alternate = ["header_data"]) val header: Header? = null,
    @Expose @SerializedName(value = "results", alternate = ["items"]) var items: ArrayList<SnippetResponseData>? = null,
    @Expose @SerializedName("api_data") val apiData: ApiCallActionData? = null,
    @Expose @SerializedName("bottom_button") var bottomButton: ButtonData? = null,
    @Expose @SerializedName("bottom_button_2") var bottomButton2: ButtonData? = null,
    @Expose @SerializedName("page_id") val pageId: String? = null,
    @Expose @SerializedName("should_show_overlay_cross") val shouldShowOverlayCross: Boolean? = null,
    @Expose @SerializedName("should_hide_overlay_cross") val shouldHideOverlayCross: Boolean? = null,
    @Expose @SerializedName("should_show_header_right_cross_button") val shouldShowHeaderRightCross: Boolean? = null,
    @Expose @SerializedName("show_snippet_as_sections") val showSnippetAsSections: Boolean? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("dismiss_action") val dismissAction: ActionItemData? = null,
    @Expose @SerializedName("no_input_dismiss_action") val noInputDismissAction: ActionItemData? = null,
    @Expose @SerializedName("bg_gradient_data") val bgGradientColorData: GradientColorData? = null,
    @Expose var parentData: GenericFormBottomSheetData? = null,
    @Expose @SerializedName("tab_data") val tabData: SearchTabData? = null,
    @Expose @SerializedName("bottom_sticky_snippet") val bottomStickySnippetData: BottomStickySnippetData? = null,
    @Expose @SerializedName("bottom_buttons_header_snippet") val bottomButtonHeaderSnippetData: SnippetResponseData? = null,
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("buttons_container_bg_color") var bottomContainerBgColor: ColorData? = null,
    @Expose @SerializedName("horizontal_bottom_buttons") val horizontalBottomButtons: GenericBottomSheetData.HorizontalBottomButtons? = null,
    @Expose @SerializedName("should_check_sheet_validity") val shouldCheckSheetValidity: Boolean? = null,
    @Expose @SerializedName("bottom_sheet_height_anchor") val heightAnchor: Float? = null,
    @Expose @SerializedName("should_dismiss_on_swipe") val shouldDismissOnSwipe: Boolean? = null,
    @Expose @SerializedName("should_force_open") val shouldForceOpen: Boolean? = false,
    @Expose @SerializedName("should_allow_extra_dim") val shouldAllowExtradim: Boolean? = null,
    @Expose @SerializedName("should_open_overlaping_bottom_sheet") val shouldOpenOverlappingBottomSheet: Boolean? = false,
    @Expose @SerializedName("should_not_dismiss_on_checkout_tap") val shouldNotDismissOnCheckoutTap: Boolean? = false,
    @Expose @SerializedName("consume_focus_config") val consumeFocusConfig: ConsumeFocusConfig? = null,
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("should_stringify_custom_data") val shouldStringifyFormDataInRequest: Boolean? = null,
    @Expose @SerializedName("should_show_partial_loader") val shouldShowPartialLoader: Boolean? = null,
    @Expose @SerializedName("store_id") var storeId: Int? = null,
) : BaseTrackingData(), Serializable {

    /** The form's snippets ("results"/"items" in the payload). */
    var snippets: ArrayList<SnippetResponseData>?
        get() = items
        set(value) {
            // There is no separate backing field, so a list assigned here is the one later read
            // from items, and the other way round.
            items = value
        }

    // Read-only view of the "should_stringify_custom_data" flag; null means the payload did not
    // set it, so callers must choose their own default.
    val shouldStringifyFormData: Boolean?
        get() = shouldStringifyFormDataInRequest

    /**
     * The page shown before this one was replaced by a new form (its items and bottom button),
     * kept so it can be shown again.
     */
    var previousData: GenericFormBottomSheetData? = null

    /** Set when the payload updates the open form in place rather than opening a new one (key "update_config"). */
    @Expose
    @SerializedName("update_config")
    val updateConfig: Any? = null

    // Every part of the header is optional, so an all-null Header is valid. headerSpacingConfig is
    // the only spacing setting the outer class reaches, and only through this header.
    data class Header(
        @Expose
        @SerializedName("title")
        val title: TextData2? = null,

        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData2? = null,

        @Expose
        @SerializedName("left_icon")
        val leftIcon: IconData? = null,

        @Expose
        @SerializedName("right_button")
        val rightButton: ButtonData? = null,

        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,

        @Expose
        @SerializedName("spacing_config")
        val headerSpacingConfig: BottomSheetConfigData? = null

    ): Serializable

    // Each padding is an independent nullable Int, so a config can set only some of its four
    // sides.
    data class BottomSheetConfigData(
        @Expose
        @SerializedName("top_padding")
        val topPadding: Int? = null,

        @Expose
        @SerializedName("bottom_padding")
        val bottomPadding: Int? = null,

        @Expose
        @SerializedName("start_padding")
        val startPadding: Int? = null,

        @Expose
        @SerializedName("end_padding")
        val endPadding: Int? = null
    ): Serializable

    companion object {

    }

    // Extends BaseResponse and is separate from the sheet payload; it carries the actions for the
    // outcome of a submit. success_action_list and success_action can both arrive in one response,
    // and this type does not pick between them.
    data class SubmitResponseData(
        @Expose
        @SerializedName("success_action_list")
        val successActionList: List<ActionItemData>? = null,

        @Expose
        @SerializedName("success_action")
        val successAction: ActionItemData? = null,

        @Expose
        @SerializedName("failure_action")
        val failureAction: ActionItemData? = null,
    ) : BaseResponse(), Serializable

    // Links the should_consume_focus flag to the input field it concerns through input_field_id;
    // both may be null, so a reader cannot assume the flag comes with a target field.
    data class ConsumeFocusConfig(
        @Expose @SerializedName("should_consume_focus") val shouldConsumeFocus: Boolean? = null,
        @Expose @SerializedName("input_field_id") val inputFieldId: String? = null
    ): Serializable
}
