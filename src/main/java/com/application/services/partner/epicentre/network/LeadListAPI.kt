/*
 * Declares Retrofit endpoints for lead lists: a home page, a core view, a detail view and a res
 * view, all read as LeadListApiResponse, plus a save call for a drive response. The list calls
 * combine an already-encoded query map with, for the POSTs, a FilterRequestData body.
 */
package com.application.services.partner.epicentre.network

import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.epicentre.network.model.FilterRequestData
import com.application.services.partner.epicentre.network.model.LeadListApiResponse
import com.application.services.partner.epicentre.network.model.LeadListSaveInputData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface LeadListAPI {
    /**
     * POST rather than GET so the filter can travel in the body alongside the query map.
     */
    @POST(value = "merchant-gw/app/epicentre/lead-lists/get-home-page")
    suspend fun getLeadListData(
        @QueryMap(encoded = true) queryParams: Map<String, String>,
        @Body filterRequestData: FilterRequestData?
    ): Response<LeadListApiResponse>

    /**
     * Plain GET with only the query map and no filter body.
     */
    @GET("merchant-gw/app/epicentre/lead-lists/get-lead-list-core-view")
    suspend fun getLeadListDriveResponseUserInputData(
        @QueryMap(encoded = true) queryParams: Map<String, String>
    ): Response<LeadListApiResponse>

    /**
     * JvmSuppressWildcards keeps the Java signature as Map<String, Object>; Retrofit turns each
     * value into a query string through its string converter, toString by default.
     */
    @POST(value = "merchant-gw/app/epicentre/lead-lists/get-lead-list-view")
    suspend fun getLeadListDetailsData(
        @QueryMap(encoded = true) queryParams: Map<String, @JvmSuppressWildcards Any>,
        @Body filterRequestData: FilterRequestData?
    ): Response<LeadListApiResponse>

    /**
     * Same request shape as getLeadListDetailsData, sent to the res lead list view path.
     */
    @POST(value = "merchant-gw/app/epicentre/lead-lists/get-res-lead-list-view")
    suspend fun getResLeadListDrives(
        @QueryMap(encoded = true) queryParams: Map<String, @JvmSuppressWildcards Any>,
        @Body filterRequestData: FilterRequestData?
    ): Response<LeadListApiResponse>

    /**
     * Sends the drive response as the JSON body and returns GenericApiResponse rather than lead
     * list data.
     */
    @POST("merchant-gw/app/epicentre/lead-lists/update-lead-list-kam-response")
    suspend fun saveDriveResponse(@Body leadListSaveInputData: LeadListSaveInputData?): Response<GenericApiResponse>

    companion object {
        const val INITIAL_VALUE = 0
    }
}
