/*
 * Passes each received Int to the audio player's setupPlayPauseButton, doing nothing while binding
 * is null.
 */
package com.application.services.partner.screens.locationaudio

internal class PlayPauseUpdater(private val sheet: LocationAudioBottomSheet) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        sheet.binding?.audioPlayer?.setupPlayPauseButton(p1)
    }
}
