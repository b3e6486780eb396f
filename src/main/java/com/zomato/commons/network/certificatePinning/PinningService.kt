package com.zomato.commons.network.certificatePinning

import retrofit2.http.GET

/**
 * The three certificate apis; PinningHelper calls them together and applies the first answer.
 */
interface PinningService {

    @GET("v2/ssl_pinning/cert1")
    suspend fun getSSLPinningResponseForCert1(): SSLPinningResponse?

    @GET("v2/ssl_pinning/cert2")
    suspend fun getSSLPinningResponseForCert2(): SSLPinningResponse?

    @GET("v2/ssl_pinning/cert3")
    suspend fun getSSLPinningResponseForCert3(): SSLPinningResponse?
}
