/*
 * Holds the setup of a filters bottom sheet as read from JSON: header, modal key, background
 * colour, filter sections, primary and secondary buttons, shared modal params, reset and
 * decoration flags, and a toast. Two accessors return the shared params and the primary button's
 * click action.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Header, sections, buttons, params and flags are vars and can be replaced after parsing, while
 * v2ModalID, bgColor and toast stay fixed; the flags are nullable Booleans, so null differs from
 * false.
 */
data class V2FiltersBottomSheetInitModel constructor(
    @Expose @SerializedName("header") var header: Header? = null,
    @Expose @SerializedName("v2_modal_key") val v2ModalID: String? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("filter_sections") var filterSections: List<FilterSection>? = null,
    @Expose @SerializedName("action_button") var actionButtonData: ButtonData? = null,
    @Expose @SerializedName("secondary_action_button") var secondaryActionButtonData: ButtonData? = null,
    @Expose
    @SerializedName("common_filter_modal_params")
    var commonFilterModalParams: SearchData.CommonFilterModalParams? = null,
    @Expose
    @SerializedName("should_ignore_decoration")
    var shouldIgnoreDecoration: Boolean? = null,
    @Expose
    @SerializedName("should_reset_all_filters")
    var shouldResetAllFilters: Boolean? = null,
    @Expose @SerializedName("toast") val toast: TextData2? = null
) : Serializable {
    /**
     * applyAction yields null when either the action button or its click action is missing.
     */
    companion object

    /** The params handed back to the search with the applied filters (commonFilterModalParams). */
    fun commonFilterModalParams(): SearchData.CommonFilterModalParams? = commonFilterModalParams

    /** What the apply button does: its click action. */
    fun applyAction(): com.zomato.ui.atomiclib.data.action.ActionItemData? = actionButtonData?.clickAction
}
