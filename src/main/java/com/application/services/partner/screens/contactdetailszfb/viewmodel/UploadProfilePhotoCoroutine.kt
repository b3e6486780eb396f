/*
 * Sends a profile photo for EditContactDetailsViewModel by wrapping the file as an OkHttp
 * multipart part and passing it, together with the view model's repo, to uploadProfilePhotoCall.
 */
package com.application.services.partner.screens.contactdetailszfb.viewmodel

import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.repo.uploadProfilePhotoCall
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Uploads the given file as the "photo" multipart part and reports loading, then success or error,
 * through the view model's editResult.
 */
class UploadProfilePhotoCoroutine(private val viewModel: EditContactDetailsViewModel, private val photoFile: File) {

    suspend operator fun invoke() {
        // postValue lets this run off the main thread.
        viewModel.editResult.postValue(Resource.loading())
        val name = photoFile.name
        // The wildcard image type is sent for every file, whatever its extension.
        val mediaType = "image/*".toMediaTypeOrNull()
        val requestFile = photoFile.asRequestBody(mediaType)
        // The part's filename is the file's own name; for example, avatar.jpg is sent as filename
        // avatar.jpg under the field photo.
        val body = MultipartBody.Part.createFormData("photo", name, requestFile)
        val result = uploadProfilePhotoCall(viewModel.repo, viewModel.repo, body)
        result.onSuccess {
            viewModel.editResult.postValue(Resource.success(it))
        }
        result.onFailure { e ->
            viewModel.editResult.postValue(Resource.error(e.message, null))
        }
    }
}
