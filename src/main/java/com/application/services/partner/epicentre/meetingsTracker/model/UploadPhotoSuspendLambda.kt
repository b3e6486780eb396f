/*
 * Uploads a photo as the multipart part "image" after sending an analytics event with its size in
 * MB. On success the response is passed to indexFormElements with the file name. Loading is shown
 * during the upload, and the local file is deleted whether the upload succeeds or fails. A failure
 * shows its message once.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.fileSizeInMb
import java.io.File
import kotlinx.coroutines.flow.update
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun AddMeetingsViewModel.uploadPhoto(photo: File) {
    _state.update {
        it.copy(isLoading = true)
    }

    AnalyticsEvent("click_action", "meeting_upload_image", PartnerSettings.resId, photo.fileSizeInMb().toString()).send()
    val fileName = photo.name
    val requestFile = photo.asRequestBody("image/*".toMediaTypeOrNull())
    val multipartBody = MultipartBody.Part.createFormData("image", fileName, requestFile)
    repo.uploadImage(multipartBody)
    .onSuccess {
        // Runs before loading is cleared, so state leaves loading only after the response is
        // indexed.
        indexFormElements(photo.name, it)
        _state.update { state -> state.copy(isLoading = false) }
        photo.delete()
    }.onFailure {
        _state.update { state ->
            state.copy(
                isLoading = false,
                errorMessage = it.message?.let { message -> OneShotValue(message) }
            )
        }
        photo.delete()
    }
}
