/*
 * Uploads one report image and returns a LiveData that first emits loading and then the upload
 * result. A remote config boolean selects the path. When it is true, the file goes through the
 * view model's fileUploadHelper and the result is its file path. Otherwise a multipart request
 * with the image, its id and the partner id goes through the reviews repository.
 */
package com.application.services.partner.order.ui.fragments.reviews.reportreview

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.network.FileRequestBody
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

fun uploadReportImage(
    viewModel: ReportReviewViewModel,
    file: File, progressListener: FileRequestBody.UploadProgressListener, imageId: String
): LiveData<Resource<String>> = liveData {
    emit(Resource.loading())

    // In this branch, progressListener and imageId are unused, so no upload progress is reported.
    if(FirebaseRemoteConfig.getInstance().getBoolean("is_upload_to_s3_url_flow_enabled")) {
        // FileUploadHelper's first argument is the id the pre-signed URL is requested for; "reviews"
        // is what this flow has always sent there.
        viewModel.fileUploadHelper.uploadDocument(
            customerId = "reviews",
            file = file
        ) { result ->
            val response = result.getOrNull()?.filePath
            // Success needs both a successful result and a non-null filePath. A successful result
            // without a path is emitted as an error, whose message is then null.
            if (result.isSuccess && response != null) {
                emit(Resource.success(response))
            } else {
                emit(Resource.error(result.exceptionOrNull()?.message))
            }
        }
    } else {
        // The form field name "image" and the file's own name label the part, while
        // FileRequestBody streams the file and reports progress to the listener.
        val fileRequestBody = file.name.let {
            MultipartBody.Part.createFormData(
                "image", it, FileRequestBody(
                    file, "image",
                    progressListener
                )
            )
        }

        val id = imageId.let { it.toRequestBody(MultipartBody.FORM) }
        // A null partnerId is sent as an empty form value rather than leaving the part out.
        val partnerId = viewModel.partnerId.orEmpty().toRequestBody(MultipartBody.FORM)
        viewModel.reviewsRepository.uploadReviewImage(fileRequestBody, id, partnerId).fold(
            onSuccess = {
                emit(Resource.success(it))
            },
            onFailure = {
                emit(Resource.error(it.message))
            }
        )
    }
}
