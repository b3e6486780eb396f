/*
 * Implements the fetch by delegating to the Retrofit API service, passing the URL and form body
 * unchanged.
 */
package payments.zomato.paymentkit.retryv2.viewmodel

import okhttp3.FormBody

import payments.zomato.paymentkit.retryv2.api.RetryV2ApiService
import payments.zomato.paymentkit.retryv2.data.RetryV2ResponseWrapper

import retrofit2.Response

class RetryV2FetcherImpl(private val service: RetryV2ApiService) : RetryV2Fetcher {

    override suspend fun fetchPageData(
        url: String,
        reqBody: FormBody,
        headerMap: Map<String, String>?
    ): Response<RetryV2ResponseWrapper>
    {
        // A null header map becomes an empty map, so the service never receives null headers.
        return service.getRetryPaymentMethods(url,reqBody, headerMap ?: emptyMap())
    }
}
