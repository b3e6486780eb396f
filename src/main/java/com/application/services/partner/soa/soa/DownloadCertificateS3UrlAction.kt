/*
 * Fetches a certificate response from the repository of the request-statement view model and
 * publishes it as LiveData resources. It emits loading with no data first, then either success
 * with the response or error carrying the failure's message and throwable.
 */
package com.application.services.partner.soa.soa

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.soa.data.CertificateRequest
import com.application.services.partner.soa.soa.data.CertificateResponse

class DownloadCertificateS3UrlAction(
    private val viewModel: RequestStatementVM,
    private val request: CertificateRequest
) {
    suspend operator fun invoke(scope: LiveDataScope<Resource<CertificateResponse>>) {
        scope.emit(Resource.loading(null))
        viewModel.repository.downloadCertificateS3Url(request)
            .onSuccess { scope.emit(Resource.success(it)) }
            .onFailure { scope.emit(Resource.error(it.message, null, it)) }
    }
}

/** The invoice files of [request] (a certificate request), as loading, then the result or the error. */
fun RequestStatementVM.downloadCertificateS3Url(request: CertificateRequest) = liveData<Resource<CertificateResponse>> {
    // The view model is passed as the receiver and the liveData block's own scope as the emit
    // target, so the fetch runs when the LiveData becomes active.
    DownloadCertificateS3UrlAction(this@downloadCertificateS3Url, request)(this)
}
