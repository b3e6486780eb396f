package com.application.services.partner.ui.viewrenderers

import android.view.View

/**
 * The audio row's action button (shown when editing is allowed): hands the tap to the row's
 * listener (onRecordStop, which the outlet screen's listener takes as its delete).
 */
class ActionButtonClickHandler(private val audioPlayerDelegate: AudioPlayerDelegate) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        audioPlayerDelegate.audioPlayerListener.onRecordStop()
    }
}
