/*
 * Retrofit interface with two suspend endpoints: a GET that loads the tour data and a body-less
 * POST that marks the tour finished.
 */
package com.application.services.partner.zmfeaturetour.repos

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.zmfeaturetour.model.TourDataResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST

interface TourAPI {

    companion object
    {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Returning Response means HTTP error codes do not throw, so callers must check isSuccessful.
     */
    @GET("merchant-app/tour/fetch")
    suspend fun fetchTourData(): Response<TourDataResponse>

    @POST("merchant-app/tour/finish")
    suspend fun finishTour(): Response<BaseResponse>

}
