/*
 * Declares the Retrofit endpoints for delivery staff: list all, create, update or delete by id,
 * and fetch config. Every call is a suspend function that returns the raw Response, so callers
 * must check the HTTP status and the body themselves.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.model.deliverystaff.request.AddUpdateStaffRequest
import com.application.services.partner.data.model.deliverystaff.response.DeliveryStaffConfig
import com.application.services.partner.data.model.deliverystaff.response.DeliveryStaffListResponse
import com.application.services.partner.data.model.deliverystaff.response.DeliveryStaffResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DeliveryStaffAPI {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * When includeTripData is null, Retrofit leaves the details query parameter out of the
     * request.
     */
    @GET("merchant-app/logistic/delivery-staff/get-all")
    suspend fun getAllDrivers(@Query("details") includeTripData : Boolean?) : Response<DeliveryStaffListResponse>

    @POST("merchant-app/staff/v1/create")
    suspend fun addRider(@Body riderRequest: AddUpdateStaffRequest) : Response<DeliveryStaffResponse>

    /**
     * riderId is filled into the path; the request body carries the new values.
     */
    @POST("merchant-app/staff/v1/update/{id}")
    suspend fun updateRider(@Path("id") riderId: String, @Body riderRequest: AddUpdateStaffRequest) : Response<DeliveryStaffResponse>

    /**
     * Deletion uses POST with only the id in the path and no request body.
     */
    @POST("merchant-app/staff/v1/delete/{id}")
    suspend fun deleteRider(@Path("id") riderId: String) : Response<DeliveryStaffResponse>


    @GET("merchant-app/staff/v1/config")
    suspend fun getRiderConfig() : Response<DeliveryStaffConfig>

}
