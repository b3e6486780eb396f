/*
 * Three callbacks: show a RecordAudioInstruction, and react when recording starts and when it
 * stops.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.screens.locationaudio.model.RecordAudioInstruction

interface AudioPlayerActionListener {
    fun showInstruction(recordAudioInstruction: RecordAudioInstruction)
    fun onRecordStart()
    fun onRecordStop()
}
