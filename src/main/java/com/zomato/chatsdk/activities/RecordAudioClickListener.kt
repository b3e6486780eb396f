/*
 * Click handler for the audio bottom sheet: type 0 toggles recording, and any other type resets
 * the interaction view model. Recording starts only when RECORD_AUDIO is granted and the recording
 * state is 0. With permission and any other state, it stops recording, and without permission it
 * requests it.
 */
package com.zomato.chatsdk.activities

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.init.ChatSdkInitializer

class RecordAudioClickListener(
    private val fragment: AudioInputBottomSheetChatSDKFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // A missing view model or null state counts as 0, so with permission granted such
                // a click starts recording.
                val recordingState = (fragment.viewModel?.recordingState?.value as Int?) ?: 0
                if (
                    ContextCompat.checkSelfPermission(ChatSdkInitializer.getApplication(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                    recordingState == 0
                ) {
                    fragment.viewModel?.startAudioRecording()
                    // Both the start and stop branches update the layout to match, passing true
                    // only while recording.
                    fragment.updateRecordLayout(true)
                } else if (
                    ContextCompat.checkSelfPermission(ChatSdkInitializer.getApplication(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.viewModel?.repository?.stopRecording()
                    fragment.updateRecordLayout(false)
                } else {
                    fragment.requestAudioPermission()
                }
            }
            else -> {
                fragment.interactionViewModel?.reset()
            }
        }
    }
}
