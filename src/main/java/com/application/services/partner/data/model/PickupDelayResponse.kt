/*
 * Carries a pickup delay prompt, with its text, banner URL and allowed delay buckets in minutes,
 * read from JSON by Gson.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters default to null, so Gson can use the generated no-arg constructor.
 */
data class PickupDelayResponse(
    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("allowed_buckets_in_minutes")
    @Expose
    val timeBuckets: List<Int>? = null,

    @SerializedName("banner_url")
    @Expose
    val bannerUrl: String? = null,

    @SerializedName("question")
    @Expose
    val question: String? = null,

    @SerializedName("question_subtitle")
    @Expose
    val questionSubtitle: String? = null
)
