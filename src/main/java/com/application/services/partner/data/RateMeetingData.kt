/*
 * Gson model for rating a meeting: home screen data, rating options, nested tag groups, questions
 * and tag selection bounds.
 */
package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The Kotlin defaults apply only to direct construction; Gson can still leave any field null.
 */
data class RateMeetingData(
    @Expose @SerializedName("home_screen") val homeScreenData: RateMeetingHomeScreenData? = null,
    @Expose @SerializedName("ratings") val ratingData: List<RateMeetingRatingConfig>? = null,
    @Expose @SerializedName("tags") val tags: List<List<RateMeetingTagConfig>>? = null,
    @Expose @SerializedName("questions") val questions: List<RateMeetingQuestionConfig>? = null,
    @Expose @SerializedName("max_tag_select") val maxTagSelect: Int?,
    @Expose @SerializedName("min_tag_select") val minTagSelect: Int?
)
