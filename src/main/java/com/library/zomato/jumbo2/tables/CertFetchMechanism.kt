package com.library.zomato.jumbo2.tables

/**
 * How the pinning certificates were fetched.
 */
enum class CertFetchMechanism {
    CERT_FETCH_MECHANISM_UNSPECIFIED,
    BLOCKING
}
