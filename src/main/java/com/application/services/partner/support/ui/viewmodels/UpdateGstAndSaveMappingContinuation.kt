/*
 * Uploads the document picked for a GSTIN option and saves its mapping, reporting to a LiveData
 * scope first as loading and then as success or error. The selected URI is copied to a cache file
 * through the upload tracker. That file is wrapped as a multipart part and sent through the
 * repository together with the stored res id and the option's officeId as text parts. If no cache
 * copy is made, only an error string is emitted and nothing is sent.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.updategstindiy.GSTINOption
import com.application.services.partner.support.model.responses.updategstindiy.UpdateResGSTINMappingResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.FileHelper
import com.application.services.uikit.utils.AppContextHolder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun GstinViewModel.updateGSTAndSaveMapping(
    flowCollector: LiveDataScope<Resource<UpdateResGSTINMappingResponse>>,
    gstinItem: GSTINOption
) {

    // This is a generic media type, so the file part is sent as it is, whatever the document's
    // actual type.
    val DEFAULT_TYPE_STRING = "*/*"
    updateConnectionState(
        isNoContentState = false,
        isFromCache = false
    )
    flowCollector.emit(Resource.loading())
    val fileTracker = uploadTracker
    val tempFile =
        selectedUri?.let { fileTracker?.copyToCache(it, "gstin_doc") }

    if (tempFile == null) {
        flowCollector.emit(
            Resource.error(
                AppContextHolder.mContext.resources
                    .getString(
                        R.string.something_went_wrong
                    )
            )
        )
        return
    }
    val requestFile: RequestBody =
        tempFile.asRequestBody(DEFAULT_TYPE_STRING.toMediaType())
    val multipartBody = MultipartBody.Part.createFormData(
        "gst_file",
        "GST File", requestFile
    )
    val resId = AppPreferences2.getResId()
        .toRequestBody("text/*".toMediaType())

    // A null officeId falls back to an empty string, so the gstUrl part is always sent.
    val response = repository.updateGSTAndSaveMapping(
        image = multipartBody,
        partnerId = resId,
        gstUrl = gstinItem.officeId.orEmpty().toRequestBody("text/*".toMediaType())
    )
    if (response.isSuccess) {
        response.getOrThrow().let {
            flowCollector.emit(
                Resource.success(it)
            )
            // The temporary upload copy is removed once the mapping has been saved.
            if (uploadTracker != null) {
                tempFile.path.let { FileHelper.deleteFile(it) }
            }
        }
    }
    // This is checked apart from the success branch, so a response that carries an exception emits
    // that exception's message as the error.
    response.exceptionOrNull()?.let {
        flowCollector.emit(
            Resource.error(it.message)
        )
    }
}
