/*
 * Requests a download URL for a settlement file through the repository and reports it as a
 * LiveData stream. It emits loading first, then either the PayoutReport on success or the
 * failure's message and throwable.
 */
package com.application.services.partner.soa.soa

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.soa.data.PayoutReport

class S3UrlDownloadCoroutine(private val viewModel: SettlementsViewModel, private val settlementId: String, private val fileName: String, private val contentType: String, private val folderPath: String) {

    suspend fun run(liveData: LiveDataScope<Resource<PayoutReport?>>) {
        liveData.emit(Resource.loading(null))
        val response =
            viewModel.repository.getS3UrlDownloadSettlement(settlementId, fileName, contentType, folderPath)
        response.onSuccess {
            liveData.emit(Resource.success(it))
        }.onFailure {
            liveData.emit(Resource.error(it.message, throwable = it))
        }
    }
}
