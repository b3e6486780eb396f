/*
 * Outlet profile endpoints: read restaurant info, upload a restaurant photo as multipart, and
 * fetch then submit cuisine selections.
 */
package com.application.services.partner.network

import com.application.services.partner.data.model.OutletInfoResponse
import com.application.services.partner.data.model.ResImageUploadResponse
import com.application.services.partner.data.model.SelectCuisineScreenData
import com.application.services.partner.data.model.UpdateCuisineResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface OutletInfoAPI {

    @GET("merchant-app/restaurant/info")
    suspend fun getOutletInfo(): Response<OutletInfoResponse>

    @Multipart
    @POST("merchant-app/restaurant/photos/update")
    suspend fun uploadResImage(
        @Part("res_id") resId: RequestBody,
        @Part("update_type") type: RequestBody,
        @Part imagePart: MultipartBody.Part
    ): Response<ResImageUploadResponse>

    /**
     * The query key here is resId in camelCase, while the upload uses res_id as its part name.
     */
    @GET("merchant-app/restaurant/cuisines/get-all")
    suspend fun getCuisineScreenData(
        @Query("resId") resId: String
    ): Response<SelectCuisineScreenData>

    /**
     * CuisineSubmitRequest has no import, so it resolves from this network package.
     */
    @POST("merchant-app/restaurant/cuisines/update")
    suspend fun submitCuisines(
        @Body cuisineSubmitRequest: CuisineSubmitRequest
    ): Response<UpdateCuisineResponse>
}
