/*
 * Retrofit suspend call that posts a prebuilt body and returns the raw Response of retry data.
 */
package payments.zomato.paymentkit.retryv2.api

import okhttp3.RequestBody
import payments.zomato.paymentkit.retryv2.data.RetryV2ResponseWrapper
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface RetryV2ApiService {

    @POST
    suspend fun getRetryPaymentMethods(
        @Url url: String,
        @Body requestBody: RequestBody,
        @HeaderMap headerMap: Map<String, String> = HashMap(),
    ): Response<RetryV2ResponseWrapper>
}
