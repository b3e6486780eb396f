/*
 * Clears the view model state, restores the player's default text, then shows the recording UI;
 * the text step is skipped while binding is null.
 */
package com.application.services.partner.screens.locationaudio

internal class ResetPlaybackAction(private val sheet: LocationAudioBottomSheet) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        sheet.viewModel.resetState()
        sheet.binding?.audioPlayer?.showDefaultText()
        sheet.showRecordingUi()
    }
}
