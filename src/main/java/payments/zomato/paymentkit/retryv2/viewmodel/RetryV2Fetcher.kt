/*
 * Declares a suspending fetch of retry page data that takes a URL, a form body and optional
 * headers and returns the raw Retrofit response.
 */
package payments.zomato.paymentkit.retryv2.viewmodel

import okhttp3.FormBody

import payments.zomato.paymentkit.retryv2.data.RetryV2ResponseWrapper

import retrofit2.Response

interface RetryV2Fetcher {
    suspend fun fetchPageData(url: String, reqBody: FormBody, headerMap: Map<String, String>? = null): Response<RetryV2ResponseWrapper>
}
