package com.application.services.partner.statistics.view

import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.uikit.utils.LayoutConfigData

/*
 * The growth details page builds its refresh row in the older argument form of the text row; this
 * builder takes those names and fills the model's current fields.
 */

/**
 * The refresh line: [title] at [textSize] in [textColor]; the highlighted range
 * ([textHighlightRange]) is the tappable part and [highlightTextAction] its action (the row's extra
 * data).
 */
internal fun SimpleStringModel(
    title: CharSequence,
    textSize: Float,
    textColor: Int,
    highlightTextAction: String?,
    textHighlightRange: Pair<Int, Int>?
): SimpleStringModel = SimpleStringModel(
    title = title,
    textSize = textSize,
    textColor = textColor,
    extraData = highlightTextAction,
    clickableTextIndices = textHighlightRange
)

/** Sets the row's layout config (the call form of the page). */
internal fun SimpleStringModel.setLayoutConfig(config: LayoutConfigData) {
    layoutConfig = config
}
