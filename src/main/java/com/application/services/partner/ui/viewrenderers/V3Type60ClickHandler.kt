package com.application.services.partner.ui.viewrenderers

import android.view.View

/**
 * The audio row's play/pause button: hands the tap to the row's listener (onRecordStart, which the
 * outlet screen's listener takes as its play/pause).
 */
class V3Type60ClickHandler(private val audioPlayerDelegate: AudioPlayerDelegate) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        audioPlayerDelegate.audioPlayerListener.onRecordStart()
    }
}
