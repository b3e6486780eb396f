/*
 * Sends a GSTIN and a cached copy of the selected document to the repository as a multipart
 * request, reporting loading, then error or success, through the emit callback. A missing file
 * means an error is emitted without calling the repository.
 */
package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.updategstindiy.UpdateResGSTINMappingResponse
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

suspend fun GstinViewModel.addGstinMappingCoroutine(
    gstin: String?,
    emit: suspend (Resource<UpdateResGSTINMappingResponse>) -> Unit
) {
    updateConnectionState(false, false)
    emit(Resource.loading())
    // A null or blank GSTIN skips everything below, so loading is the last state emitted.
    gstin?.takeIf { it.isNotBlank()}?.let {
        // This stays null when either selectedUri or uploadTracker is null, which leads to the
        // error branch.
        val file = selectedUri?.let { uploadTracker?.copyToCache(it, "gstin_doc") }
        val fileRequestBody = file?.asRequestBody("*/*".toMediaType())

        if (fileRequestBody == null) {
            val msg =
                AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
            emit(Resource.error(msg))
            // Leaves only the let block, which ends the function before any network call.
            return@let
        }
        repository.addGSTAndSaveMapping(
            image = MultipartBody.Part.createFormData(
                "gst_file", "GST File",
                fileRequestBody
            ),
            partnerId = PartnerSettings.resId.toRequestBody("text/*".toMediaType()),
            gstUrl = gstin.toRequestBody("text/*".toMediaType())
        ).fold(
            onSuccess = {
                emit(Resource.success(it))
                uploadTracker?.let {
                    // The cached copy is removed only on success, so a failed upload leaves it in
                    // the cache.
                    FileHelper.deleteFile(file?.path)
                }
            },
            onFailure = { emit(Resource.error(it.message)) }
        )
    }
}
