/*
 * Returns a click callback that ignores both views it receives and passes the button's click
 * action, if there is one, to the fragment's click handler.
 */
package com.application.services.partner.replacementoffer.track

import android.view.View
import com.application.services.uikit.utils.ButtonData

internal fun DebouncedClickHandler(
    fragment: ReplacementOfferTrackingFragment,
    buttonData: ButtonData
): (View, View) -> Unit = { _, _ ->
    buttonData.clickAction?.let { action ->
        fragment.viewInteractions.handleClick(action)
    }
}
