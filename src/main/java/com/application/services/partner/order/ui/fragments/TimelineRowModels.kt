package com.application.services.partner.order.ui.fragments

import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.utils.TextData

/*
 * The order timeline (FragmentStateObserver) builds its rows with the older argument names of the
 * row models; these builders take those names and fill the models' current fields. The models'
 * own constructors are used wherever a call already matches them.
 */

/**
 * The order id row: [text1] shown at [textSize]; the order id ([id]) is its extra data (copied on a
 * tap) and [backgroundDrawableColorForCorners] its row id ("1" marks the copyable order id row).
 */
internal fun SimpleStringModel(
    id: String,
    text1: CharSequence,
    textSize: Float,
    backgroundDrawableColorForCorners: String
): SimpleStringModel = SimpleStringModel(
    title = text1,
    textSize = textSize,
    extraData = id,
    id = backgroundDrawableColorForCorners
)

/**
 * A gap in [colorId], [divHeight] px high; a gap with no divider height is [topRadius] px high.
 * [bottomRadius] is the space kept below it.
 */
internal fun SpaceVRModel(
    colorId: Int,
    topRadius: Int,
    bottomRadius: Int? = null,
    divHeight: Int? = null
): SpaceVRModel = SpaceVRModel(
    bckColorInt = colorId,
    height = divHeight ?: topRadius,
    verticalMargins = bottomRadius,
    removeTopPadding = bottomRadius == null,
    removeBottomPadding = bottomRadius == null
)

/** A badge text on a [bgColor] background. */
internal fun TextData(
    text: CharSequence,
    textSize: Float,
    textColor: Int,
    bgColor: Int,
    fontWeight: Int
): TextData = TextData(
    text = text,
    textSize = textSize,
    textColor = textColor,
    backgroundColor = bgColor,
    fontWeight = fontWeight
)
