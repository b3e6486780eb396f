package com.application.services.partner.soa.soa

import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.soa.data.CertificateResponse

/** The certificate files of [url] (the tapped button's path), as loading, then the answer or the error. */
fun TaxesVM.downloadCertificate(url: String) = liveData<Resource<CertificateResponse>> {
    downloadCertificateS3Url(this@downloadCertificate, url)
}
