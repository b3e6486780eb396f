package com.application.services.partner.soa.soa.data

/** Body of the download-invoice call: the same fields as [DownloadInvoiceRequest]. */
typealias CertificateRequest = DownloadInvoiceRequest
