/*
 * Runs when a recording is deleted: it releases the recorder and logs audio_recording_deleted if a
 * view model exists, then always resets the record layout to its non-recording state.
 */
package com.zomato.chatsdk.activities


class AudioRecordingDeletedHandler(
    private val fragment: AudioInputBottomSheetChatSDKFragment
) : Function1<Void?, Unit> {

    override fun invoke(it: Void?) {
        fragment.viewModel?.let { viewModel ->
            viewModel.repository.releaseRecorder()
            viewModel.repository.trackEvent("audio_recording_deleted")
        }
        fragment.updateRecordLayout(false)
    }
}
