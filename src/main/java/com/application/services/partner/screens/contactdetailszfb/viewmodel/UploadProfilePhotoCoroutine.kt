package com.application.services.partner.screens.contactdetailszfb.viewmodel

import com.application.services.partner.data.Resource
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Uploads the given file as the "photo" multipart part and reports loading, then success or error,
 * through the view model's editResultState.
 */
class UploadProfilePhotoCoroutine(private val viewModel: ZFBEditContactDetailsVM, private val photoFile: File) {

    suspend operator fun invoke() {
        viewModel.editResultState.m(Resource.loading())
        val name = photoFile.name
        val mediaType = "image".toMediaTypeOrNull()
        val requestFile = photoFile.asRequestBody(mediaType)
        // The file's own name is sent as the part filename; the form field name is fixed to
        // "photo".
        val body = MultipartBody.Part.createFormData("photo", name, requestFile)
        val result = viewModel.repository.uploadProfilePhoto(body)
        result.onSuccess {
            viewModel.editResultState.m(Resource.success(it))
        }
        result.onFailure { e ->
            viewModel.editResultState.m(Resource.error(e.message, null))
        }
    }
}
