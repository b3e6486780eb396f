/*
 * Sets the audio player's seek bar maximum to each received Int, skipped while binding or player
 * is null.
 */
package com.application.services.partner.screens.locationaudio

internal class SeekBarMaxUpdater(private val sheet: LocationAudioBottomSheet) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        sheet.binding?.audioPlayer?.seekBar?.max = p1
    }
}
