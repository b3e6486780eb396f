/*
 * Deletes the saved voice instruction through the view model's repository, emitting loading first
 * and then the response or an error.
 */
package com.application.services.partner.screens.locationaudio

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.locationaudio.model.LocationAudioResponse

suspend fun LiveDataScope<Resource<LocationAudioResponse>>.deleteVoiceInstruction(viewModel: AudioRecorderViewModel) {
    emit(Resource.loading(null))
    val result = viewModel.repo.deleteVoiceInstruction()
    if (result.isSuccess) {
        emit(Resource.success(result.getOrThrow()))
    }
    // A failed result yields its exception here; only that exception's message reaches the error
    // value, with no data.
    result.exceptionOrNull()?.let {
        emit(Resource.error(it.message, null))
    }
}
