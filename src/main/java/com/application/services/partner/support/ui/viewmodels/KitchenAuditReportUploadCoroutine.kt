/*
 * Uploads one attached file for a kitchen audit report. It asks the repository for a pre-signed
 * upload target for the file's extension, stores the returned token, path and CDN link on the view
 * model, then calls uploadAttachment. The outcome goes to result and hasPendingUpload on the main
 * thread, and isLoading is then cleared.
 */
package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.FileUtils2
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun KitchenAuditReportUpdateVM.uploadReportCoroutine(isAsync: Boolean, attachmentCount: Int) {
            val imageToUpload = getAttachedFileToUpload()

            val extension = FileUtils2.getFileExtension(imageToUpload?.path, true)
            val preSignedUrlResponse = supportRepository.getDocUploadPreSignedUrl(
                    extension, "support")

            // A failed or empty pre-signed URL response takes the run branch below.
            preSignedUrlResponse.getOrNull()?.let { preSignedUrl ->
                uploadToken = ListUtils2.nullToEmpty(preSignedUrl.preSignedUrl)
                fileName = ListUtils2.nullToEmpty(preSignedUrl.filePath)
                cdnPath = ListUtils2.nullToEmpty(preSignedUrl.cdnLink)
                val uploadResult = uploadAttachment()
                withContext(Dispatchers.Main) {
                    if (uploadResult.status == Resource.Status.SUCCESS) {
                        hasPendingUpload = true
                        result.value = Resource.success(data = isAsync)
                    } else {
                        hasPendingUpload = false
                        result.value = Resource.error(data = isAsync,
                                message = AppContextHolder.mContext.resources.getString(R.string.something_went_wrong))
                    }
                }
                var tempState = state.value
                var newState = tempState.copy(isLoading = false)
                // Retries when another writer changed state between the read and the swap, so that
                // writer's changes are kept and only isLoading is cleared.
                while (!mutableState.compareAndSet(tempState, newState)) {
                    tempState = state.value
                    newState = tempState.copy(isLoading = false)
                }
            } ?: run {
                hasPendingUpload = false
                withContext(Dispatchers.Main) {
                    // For example, an attachmentCount of 3 passes 2.
                    setLoadingState(attachmentCount - 1, isAsync)
                }
            }
    }
