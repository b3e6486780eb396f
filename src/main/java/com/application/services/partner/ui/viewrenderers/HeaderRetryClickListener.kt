/*
 * Two-view click callback that only tells the audio player listener to stop recording; both views
 * are ignored.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View

internal class HeaderRetryClickListener(
    private val actions: AudioPlayerDelegate
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        actions.audioPlayerListener.onRecordStop()
    }
}
