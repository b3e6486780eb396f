package com.application.services.partner.soa.soa

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource

/**
 * Emits loading, then either the repository's result as success or its failure as an error.
 */
private suspend fun RequestStatementVM.downloadCertificateCoroutine(
    liveData: LiveDataScope<Resource<Any>>, url: String
) {
    liveData.emit(Resource.loading(null))
    val result = repository.downloadCertificateS3Url(url)
    result.onSuccess {
        liveData.emit(Resource.success(it))
    }
    result.onFailure {
        liveData.emit(Resource.error(it.message, null, it))
    }
}

/** The file at [url] of a certificate request, as loading, then the result or the error. */
fun RequestStatementVM.downloadCertificate(url: String) = liveData<Resource<Any>> {
    downloadCertificateCoroutine(this, url)
}
