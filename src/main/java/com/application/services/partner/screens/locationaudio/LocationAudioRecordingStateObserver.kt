/*
 * Turns each recording-state value into view changes on the sheet. State 0 restores the recording
 * UI. State 1 relabels the play button and shows the duration text with a mic icon. State 2 hides
 * the controls, shows the audio player and enables the close button. A second switch then sets the
 * player's own content for states 0 and 2.
 */
package com.application.services.partner.screens.locationaudio

import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setButtonState
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder

class LocationAudioRecordingStateObserver(val sheet: LocationAudioBottomSheet) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        val state = p1
        // 0 = idle, 1 = recording, 2 = recorded
        when (state) {
            0 -> sheet.showRecordingUi()
            1 -> {
                sheet.binding?.playButton?.text =
                    AppContextHolder.mContext.resources.getString(R.string.release_to_save)
                sheet.binding?.durationText?.visibility = View.VISIBLE
                val durationText = sheet.binding?.durationText
                if (durationText != null) {
                    val viewModel = sheet.viewModel
                    val context = sheet.requireContext()
                    // The instruction's glyph is used only when it is non-blank; otherwise the
                    // sheet's micIconLabel is passed to createIcon, so a missing or blank icon
                    // still produces a drawable.
                    val micIcon = OrderingStateAndCurlRecorder.iconFontGlyph(sheet.recordInstruction?.recordingButton?.micIcon)
                        .takeIf { it.isNotBlank() }
                    durationText.setCompoundDrawablesWithIntrinsicBounds(
                        viewModel.createIcon(
                            context,
                            micIcon ?: sheet.micIconLabel
                        ),
                        null,
                        null,
                        null
                    )
                }
            }
            2 -> {
                sheet.binding?.controlsGroup?.visibility = View.GONE
                sheet.binding?.audioPlayer?.visibility = View.VISIBLE
                sheet.binding?.closeButton?.let { setButtonState(it, true) }
            }
        }
        // This runs after the first switch, so for state 2 the player view is already visible when
        // its default text is hidden; state 1 leaves the player untouched.
        val audioPlayer = sheet.binding?.audioPlayer
        if (audioPlayer != null) {
            when (state!!) {
                0 -> audioPlayer.showDefaultText()
                2 -> {
                    val playerBinding = audioPlayer.binding
                    playerBinding?.audioPlayerDefaultText?.visibility = View.GONE
                    playerBinding?.audioPlayerMainContainer?.visibility = View.VISIBLE
                }
            }
        }
    }
}
