package com.library.zomato.jumbo2.tables

/**
 * Which certificate api answered the pinning certificates.
 */
enum class ProcessedCertVariant {
    PROCESSED_CERT_VARIANT_UNSPECIFIED,
    CERT1_API,
    CERT2_API,
    CERT3_API
}
