package com.application.services.partner.screens.locationaudio

class LocationAudioUrlObserver(val sheet: LocationAudioBottomSheet) : (String) -> Unit {
    /**
     * Each URL emitted prepares the player again.
     */
    override fun invoke(p1: String) {
        val url = p1
        sheet.audioPlayerViewModel.loadAudio(
            url
        )
    }
}
