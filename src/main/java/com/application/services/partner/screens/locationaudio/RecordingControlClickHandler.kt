/*
 * Click handler that toggles play and pause on the sheet's audio player view model, ignoring both
 * View arguments.
 */
package com.application.services.partner.screens.locationaudio

import android.view.View

internal class RecordingControlClickHandler(private val sheet: LocationAudioBottomSheet) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        sheet.audioPlayerViewModel.togglePlayPause()
    }
}
