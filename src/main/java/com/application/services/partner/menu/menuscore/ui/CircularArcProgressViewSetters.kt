package com.application.services.partner.menu.menuscore.ui

import com.application.services.uikit.customviews.CircularArcProgressView

/*
 * The score arc's settings in the setter form the menu score screen calls them in; each sets the
 * view's property of that name.
 */

fun CircularArcProgressView.setFinishedStrokeColor(color: Int) {
    finishedStrokeColor = color
}

fun CircularArcProgressView.setUnfinishedStrokeColor(color: Int) {
    unfinishedStrokeColor = color
}

fun CircularArcProgressView.setProgressStepper(stepper: Float) {
    progressStepper = stepper
}

fun CircularArcProgressView.setMax(maxValue: Float) {
    max = maxValue
}

fun CircularArcProgressView.setTextColor(color: Int) {
    textColor = color
}

fun CircularArcProgressView.setTextSize(size: Float) {
    textSize = size
}

/** The text drawn after the score (for example "/ 100") and its size. */
fun CircularArcProgressView.setSuffixText(suffix: String?, size: Float) {
    maxScoreTextSize = size
    maxScoreText = suffix
    invalidate()
}

/** Animates to [progress] from 0 when [reset], else shows it at once. */
fun CircularArcProgressView.updateProgress(reset: Boolean, progress: Float) {
    setProgress(reset, progress)
}

/** The text drawn after the score (for example " / 12"). */
fun CircularArcProgressView.setMaxScoreText(text: String?) {
    maxScoreText = text
}

/** The size of the text after the score. */
fun CircularArcProgressView.setMaxScoreTextSize(size: Float) {
    maxScoreTextSize = size
}

/** The arc's stroke width in px. */
fun CircularArcProgressView.setStrokeWidth(width: Float) {
    strokeWidth = width
}
