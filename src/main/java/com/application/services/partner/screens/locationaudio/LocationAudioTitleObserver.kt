/*
 * Writes each emitted time string into the sheet's duration text view.
 */
package com.application.services.partner.screens.locationaudio

class LocationAudioTitleObserver(val sheet: LocationAudioBottomSheet) : (String) -> Unit {
    override fun invoke(p1: String) {
        val time = p1
        sheet.binding?.durationText?.text = time
    }
}
