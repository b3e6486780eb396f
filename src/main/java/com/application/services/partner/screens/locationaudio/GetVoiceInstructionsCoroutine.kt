/*
 * Loads the saved voice instruction, emitting loading then the response or error, and moves the
 * recorder view model to saved or idle to match it.
 */
package com.application.services.partner.screens.locationaudio

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.locationaudio.model.LocationAudioResponse

suspend fun LiveDataScope<Resource<LocationAudioResponse>>.getVoiceInstructions(viewModel: AudioRecorderViewModel) {
    emit(Resource.loading(null))
    val result = viewModel.repo.getVoiceInstruction()
    if (result.isSuccess) {
        val response = result.getOrThrow()
        // A true saved flag with a blank or missing URL still resets to idle; otherwise the URL
        // becomes the path the sheet plays.
        if (response?.data?.isSaved == true && response.data?.savedInfo?.audioUrl?.isNotBlank() == true) {
            response.data?.savedInfo?.audioUrl?.let {
                viewModel.recordingState.value = AudioRecorderViewModel.STATE_SAVED
                viewModel.filePathEvent.value = it
            }
        } else
            viewModel.resetState()

        emit(Resource.success(response))
    }
    result.exceptionOrNull()?.let {
        emit(Resource.error(it.message, null))
    }
}
