/*
 * Sends an FSSAI number, business name and document file for verification, emitting into the given
 * LiveData scope first loading, then success with the response or an error message. The file
 * becomes a multipart part named fileObject, while PartnerSettings.resId, the number, the business
 * name and a fixed doc type go as form-encoded text parts.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.fssai.LegalDocResponse
import com.application.services.partner.utils.PartnerSettings
import java.io.File
import java.net.URLConnection
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun FssaiUpdateViewModel.verifyFssaiDetails(result: LiveDataScope<Resource<LegalDocResponse>>, file: File, fssaiNumber: String, businessName: String) {
    result.emit(value = Resource.loading())
    val multiPartBody: MultipartBody.Part
    try {
        // A file extension that is not recognised gives a null media type, so the part is still
        // built, just without a type.
        multiPartBody = MultipartBody.Part.createFormData(name = "fileObject",
            filename = file.name,
            body = file.asRequestBody(contentType = URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull())
        )
    }catch (ex: Exception) {
        result.emit(
            value = Resource.error(
                msg = ex.message,
            )
        )
        // Returning here keeps the repository from being called when the part could not be built.
        return
    }
    repository.verifyFssai(
        resId = PartnerSettings.resId.toRequestBody(contentType = MultipartBody.FORM),
        fssaiNumber = fssaiNumber.toRequestBody(contentType = MultipartBody.FORM),
        businessName = businessName.toRequestBody(contentType = MultipartBody.FORM),
        docType = "FSSAI".toRequestBody(contentType = MultipartBody.FORM),
        fileObject = multiPartBody
    ).apply { 
        // Success and failure are exclusive, so exactly one state follows loading.
        if(isSuccess) {
            result.emit(value = Resource.success(getOrThrow()))
        }
        if(isFailure) {
            result.emit(value = Resource.error(
                msg = exceptionOrNull()?.message,
                )
            )
        }
    }
}
