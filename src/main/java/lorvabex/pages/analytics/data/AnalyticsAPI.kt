/*
 * Declares the Retrofit endpoint for fetching analytics snippet data with caller-supplied query
 * parameters.
 */
package lorvabex.pages.analytics.data

import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AnalyticsAPI {

    /**
     * With encoded = true, Retrofit sends map keys and values as given, so callers must URL-encode
     * them first.
     */
    @GET("merchant-gw/app/analytics/get-data")
    suspend fun getAnalyticsData(@QueryMap(encoded = true) params: Map<String, String>
    ): Response<GenericSnippetResponse>

    companion object{
        const val DEFAULT_VALUE = 0
    }

}
