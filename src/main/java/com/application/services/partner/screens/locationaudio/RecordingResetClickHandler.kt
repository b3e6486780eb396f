/*
 * Click handler that calls resetPlayer on the sheet's audio player view model, ignoring both View
 * arguments passed in.
 */
package com.application.services.partner.screens.locationaudio

import android.view.View

internal class RecordingResetClickHandler(private val sheet: LocationAudioBottomSheet) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        sheet.audioPlayerViewModel.resetPlayer()
    }
}
