/*
 * Shows each received String as the player's timer text, doing nothing while binding is null.
 */
package com.application.services.partner.screens.locationaudio

internal class TimerTextUpdater(private val sheet: LocationAudioBottomSheet) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        sheet.binding?.audioPlayer?.timerText?.text = p1
    }
}
