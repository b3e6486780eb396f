/*
 * Countdown settings: millisecond start and end times, colour bands keyed by remaining percent,
 * and running and expired titles.
 */
package com.application.services.uikit.customviews

import com.application.services.uikit.utils.TextData

data class PathProgressData(
    val endTime: Long,
    val colorsRanges: List<ColorRangeData>,
    val progressColor: Int?,
    val startTime: Long,
    val onExpiredTitle: TextData?,
    val title: TextData?
)
