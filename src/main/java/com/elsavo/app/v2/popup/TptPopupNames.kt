package com.elsavo.app.v2.popup

import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.setLinkText
import com.elsavo.app.v2.beans.LineItem
import com.elsavo.app.v2.viewholders.BackgroundItemWidgetType
import com.elsavo.app.v2.viewholders.BgDetails

/*
 * The forms HPTPTBottomSheet builds its rows and link with.
 */

/** The separator row between the line items and the footer. */
fun BackgroundItemWidgetType(bgDetails: BgDetails) = BackgroundItemWidgetType(model = bgDetails)

/**
 * A separator line: [strokeWidth] px thick in [strokeColor], inset [padH] px on both sides, with
 * [marginTop]/[marginBottom] px around it. [padV] is not used by the separator row.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun BgDetails(
    strokeColor: String?,
    strokeWidth: Float?,
    padH: Int?,
    padV: Int?,
    marginBottom: Int?,
    marginTop: Int?
) = BgDetails(
    color = strokeColor,
    height = strokeWidth,
    marginStart = padH,
    marginEnd = padH,
    marginTop = marginTop,
    marginBottom = marginBottom
)

/** Whether the line is bold (the footer line is). */
var LineItem.bold: Boolean?
    get() = isBold
    set(value) {
        isBold = value
    }

/** Makes [text] (already in the view) a link in [linkColor] that runs [actions]. */
fun HPIconTextView.setLinkText(text: String, linkColor: Int?, actions: () -> Unit) =
    setLinkText(linkText = text, linkColor = linkColor, onClick = actions)
