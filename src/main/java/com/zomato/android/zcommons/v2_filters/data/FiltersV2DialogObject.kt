/*
 * Gson model for the v2 filters modal: header, background colour, filter sections, primary and
 * secondary action buttons, common modal params, a decoration flag, a reset flag and a toast.
 * Every field is nullable with a null default, so an absent JSON key simply leaves that field
 * null.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * shouldResetAllFilters is the only var here, so it can be changed after parsing while the rest
 * stay fixed.
 */
data class FiltersV2DialogObject(
    @Expose @SerializedName("header") val header: Header? = null,
    @Expose @SerializedName("v2_modal_key") val v2ModalID: String? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("filter_sections") val filterSections: List<FilterSection>? = null,
    @Expose @SerializedName("action_button") val actionButtonData: ButtonData? = null,
    @Expose @SerializedName("secondary_action_button") val secondaryActionButtonData: ButtonData? = null,
    @Expose @SerializedName("common_filter_modal_params") val commonFilterModalParams: SearchData.CommonFilterModalParams? = null,
    @Expose @SerializedName("should_ignore_decoration") val shouldIgnoreDecoration: Boolean? = null,
    @Expose @SerializedName("should_reset_all_filters") var shouldResetAllFilters: Boolean? = null,
    @Expose @SerializedName("toast") val toast: TextData? = null,
) : Serializable
