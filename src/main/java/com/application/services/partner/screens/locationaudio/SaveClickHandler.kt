/*
 * On click, starts saving the location audio, watches the returned result through
 * LocationAudioResultObserver, and tracks an analytics tap event.
 */
package com.application.services.partner.screens.locationaudio

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

internal class SaveClickHandler(private val sheet: LocationAudioBottomSheet) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // Observing with viewLifecycleOwner ties the observer to the sheet's view, so results stop
        // arriving once that view is destroyed.
        sheet.viewModel.saveLocationAudio()
            .observe(sheet.viewLifecycleOwner, Observer(LocationAudioResultObserver(sheet)))
        // Tracked right after the save starts, without waiting for its result; the extra values
        // are the sheet key and PartnerSettings.getResId().
        AnalyticsEvent(
            LOCATION_AUDIO_SAVE_TAP,
            arrayOf(LOCATION_AUDIO_BOTTOMSHEET, PartnerSettings.getResId())
        ).track()
    }

    companion object {
        private val LOCATION_AUDIO_BOTTOMSHEET: String = "location_audio_bottomsheet"
        private val LOCATION_AUDIO_SAVE_TAP: String = "location_audio_save_tap"
    }
}
