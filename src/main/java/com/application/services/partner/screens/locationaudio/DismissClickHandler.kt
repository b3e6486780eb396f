/*
 * Click handler that dismisses the sheet, allowing state loss so dismissal does not fail after
 * state is saved.
 */
package com.application.services.partner.screens.locationaudio

import android.view.View

internal class DismissClickHandler(private val sheet: LocationAudioBottomSheet) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        sheet.dismissAllowingStateLoss()
    }
}
