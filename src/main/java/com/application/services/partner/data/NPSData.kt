/*
 * Gson model of the NPS survey setup. It holds popup, aerobar, home, child and success screen
 * data, the rating options, tags, promoter child tags and questions, plus the rating and tag-count
 * limits. Every field is nullable, so readers must supply their own fallbacks for absent JSON
 * keys.
 */
package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Tags arrive as nested lists. popupData, promoterMinRating and the four tag-count limits have no
 * defaults, so direct construction must pass them.
 */
data class NPSData(
    @Expose @SerializedName("popup_data") val popupData: PopupData?,
    @Expose @SerializedName("form_id") val formId: String? = null,
    @Expose @SerializedName("promoters_min_rating") val promoterMinRating: Int?,
    @Expose @SerializedName("max_tag_select") val maxTagSelect: Int?,
    @Expose @SerializedName("min_tag_select") val minTagSelect: Int?,
    @Expose @SerializedName("min_child_tag_per_page") val minChildTag: Int?,
    @Expose @SerializedName("max_child_tag") val maxChildTag: Int?,
    @Expose @SerializedName("aerobar") val npsAerobarData: NPSAerobarData? = null,
    @Expose @SerializedName("child_screen") val npsChildScreenData: NPSChildScreenData? = null,
    @Expose @SerializedName("home_screen") val npsHomeScreenData: NPSHomeScreenData? = null,
    @Expose @SerializedName("ratings") val npsRatingData: List<NPSRatingData>? = null,
    @Expose @SerializedName("tags") val npsTagsList: List<List<NPSTag>>? = null,
    @Expose @SerializedName("promoters_child_tags") val promoterChildTagsList: List<String>? = null,
    @Expose @SerializedName("questions") val npsQuestions: List<NPSQuestion>? = null,
    @Expose @SerializedName("success_screen") val successScreenData: NPSSuccessScreenData? = null,
)
