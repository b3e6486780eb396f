/*
 * Holds one bar of a type-2 segmented bar snippet as read from JSON: its segments, the texts shown
 * below it, and an optional height, corner radius and spacing in dp.
 */
package com.application.services.partner.ui.snippet

import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.GraphSegmentData
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Null sizes make SegmentedBarSnippetType2Config fall back to dimension resources, and given sizes
 * are converted from dp to pixels there.
 */
@Parcelize
data class SegmentedBarSnippetType2ItemConfig(
    @Expose @SerializedName("segments") val segments: List<GraphSegmentData?>? = null,
    @Expose @SerializedName("bottom_texts") val bottomTexts: List<ZMTextConfig?>? = null,
    @Expose @SerializedName("height") val height: Float? = null,
    @Expose @SerializedName("segment_corner_radius") val segmentCornerRadius: Float? = null,
    @Expose @SerializedName("spacing") val spacing: Float? = null,
) : BaseSnippetConfig(), Parcelable
