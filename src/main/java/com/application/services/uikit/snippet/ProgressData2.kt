package com.application.services.uikit.snippet

/**
 * A progress bar's values for the histogram rows: [progress] (null shown as 0), the track colour
 * [progressBgTint] and the indicator colours [progressColors] (colour ints).
 */
data class ProgressData2(
    val progress: Int? = null,
    val progressBgTint: Int = 0,
    val progressColors: List<Int> = emptyList()
) {
    /** The track colour, under the name the histogram row binder reads. */
    val progressTrackColor: Int
        get() = progressBgTint

    /** The indicator colours, under the name the histogram row binder reads. */
    val progressColor: List<Int>
        get() = progressColors
}
