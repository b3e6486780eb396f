/*
 * Carries the fields of an open-story click action as an API call action read from JSON by Gson;
 * every field is private, nullable and defaults to null, and the class adds no methods.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class OpenStoryClickActionData(
        @Expose @SerializedName("version") private val version: String? = null,
        @Expose @SerializedName("display_count") private val displayCount: Int? = null,
        @Expose @SerializedName("position") private val position: Int? = null,
        @Expose @SerializedName("orientation") private val orientation: String? = null,
        @Expose @SerializedName("data") private val data: ZStoriesResponseData? = null) : ApiCallActionData()
