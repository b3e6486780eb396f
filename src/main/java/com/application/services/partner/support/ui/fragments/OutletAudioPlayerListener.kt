package com.application.services.partner.support.ui.fragments

import com.application.services.partner.screens.locationaudio.model.RecordAudioInstruction
import com.application.services.partner.ui.viewrenderers.AudioPlayerActionListener

/**
 * The outlet screen's audio row callbacks: play/pause, delete of the saved audio and recording with
 * the instruction, reached through the audio row's three actions (play/pause button, action button,
 * record text).
 */
interface OutletAudioPlayerListener : AudioPlayerActionListener {
    fun onPlayPauseClick()
    fun onDeleteClick()
    fun onRecordClick(instruction: RecordAudioInstruction)

    override fun showInstruction(recordAudioInstruction: RecordAudioInstruction) = onRecordClick(recordAudioInstruction)
    override fun onRecordStart() = onPlayPauseClick()
    override fun onRecordStop() = onDeleteClick()
}
