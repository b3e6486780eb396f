package com.elsavo.app.v2.widgets.hprestsetup

import android.graphics.Typeface
import com.elsavo.app.hpuikit.atom.HPIconTextView

/**
 * Sets the rest-setup rows' title view: its text, text colour (hex) and start image (url; or the
 * start images hidden when [titleImageVisible] is false), and whether the title is bold. A call
 * that only sets the weight leaves the text and image as they are.
 */
fun HPIconTextView.setCustomViewData(
    titleText: CharSequence? = null,
    titleTextColor: String? = null,
    isTitleTextColorBold: Boolean = false,
    titleImageVisible: Boolean? = null,
    leftRightImageDrawable: String? = null
) {
    if (titleText != null || titleTextColor != null || titleImageVisible != null || leftRightImageDrawable != null) {
        setData(
            text = titleText,
            textColorHex = titleTextColor,
            iconUrl = leftRightImageDrawable,
            iconsVisible = titleImageVisible
        )
    }
    setTypeface(typeface, if (isTitleTextColorBold) Typeface.BOLD else Typeface.NORMAL)
}
