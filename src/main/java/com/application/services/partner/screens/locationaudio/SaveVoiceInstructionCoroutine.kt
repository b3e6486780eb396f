/*
 * Uploads the view model's recorded output file through its repository as the voice instruction,
 * emitting loading first and then the possibly null response or an error with the exception's
 * message.
 */
package com.application.services.partner.screens.locationaudio

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse

suspend fun LiveDataScope<Resource<BaseResponse?>>.saveVoiceInstruction(viewModel: AudioRecorderViewModel) {
    emit(Resource.loading(null))
    val result = viewModel.repo.saveVoiceInstruction(viewModel.outputFile)
    if (result.isSuccess) {
        emit(Resource.success(result.getOrThrow()))
    }
    result.exceptionOrNull()?.let {
        emit(Resource.error(it.message, null))
    }
}
