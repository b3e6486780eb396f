/*
 * Streams a certificate download-link request as LiveData: first a loading state, then one success
 * or error built from the repository's result.
 */
package com.application.services.partner.soa.soa

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.soa.data.CertificateResponse

suspend fun LiveDataScope<Resource<CertificateResponse>>.downloadCertificateS3Url(
    viewModel: TaxesVM,
    url: String
) {
    emit(Resource.loading(null))
    viewModel.repository.downloadCertificateS3Url(url).apply {
        onSuccess {
            emit(Resource.success(it))
        }
        onFailure {
            // The error keeps both the exception's message and the throwable itself.
            emit(Resource.error(it.message, null, it))
        }
    }
}
