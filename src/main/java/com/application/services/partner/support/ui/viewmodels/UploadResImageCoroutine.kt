/*
 * Uploads a restaurant image as a multipart request and reports the outcome into a LiveData scope
 * as a percent-and-response Pair. It emits loading with (0, null) first, then either success with
 * (100, response) or an error carrying the exception. requestResImageUpload builds two form text
 * parts and an "images" file part. FileRequestBody wraps the file and passes upload progress to
 * the optional listener.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.ResImageUploadResponse
import com.application.services.partner.network.FileRequestBody
import com.application.services.partner.utils.AppPreferences2
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

suspend fun uploadResImageCoroutine(
  viewModel: OutletDetailsViewModel,
  resId: String,
  resImage: File,
  progressListener: FileRequestBody.UploadProgressListener?,
  liveData: LiveDataScope<Resource<Pair<Int, ResImageUploadResponse?>>>
) {
  liveData.emit(Resource.loading(Pair(0, null)))
  val result = viewModel.requestResImageUpload(resId, resImage, progressListener)
  // The 100 here is a fixed final value; the intermediate progress reaches only progressListener,
  // not this LiveData.
  result.onSuccess { response: ResImageUploadResponse ->
    liveData.emit(Resource.success(Pair(100, response)))
  }
  result.exceptionOrNull()?.let { err ->
    liveData.emit(
      Resource.error(err.message, null, err)
    )
  }
}

internal suspend fun OutletDetailsViewModel.requestResImageUpload(
  resId: String,
  resImage: File,
  progressListener: FileRequestBody.UploadProgressListener?
): Result<ResImageUploadResponse> {
  // The restaurant id and the update type travel as plain form fields next to the file part, in the order the
  // repository call expects.
  val mediaBody: RequestBody = AppPreferences2.getResId().toRequestBody(MultipartBody.FORM)
  // mediaBody holds the id stored in AppPreferences2, while side holds the resId argument.
  val side: RequestBody = resId.toRequestBody(MultipartBody.FORM)
  val filePart: MultipartBody.Part =
  MultipartBody.Part.createFormData(
    "images",
    resImage.name,
    FileRequestBody(resImage, "image", progressListener))
  @Suppress("UNCHECKED_CAST") return repo.uploadResImage(filePart, mediaBody, side) as Result<ResImageUploadResponse>
}
