/*
 * Retrofit interface with two GETs on different endpoints that return the same MeetingsApiResponse
 * shape, each filtered by a view_mode query value.
 */
package com.application.services.partner.epicentre.meetingsTracker.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MeetingsAPI {

    @GET("merchant-gw/app/owner-hub/home/meetings/get-data")
    suspend fun getMeetingsForRes(@Query("view_mode") viewMode: String) : Response<MeetingsApiResponse>

    @GET("merchant-gw/app/epicentre/meetings/get-log-data")
    suspend fun getMeetingsForKAM(@Query("view_mode") viewMode: String) : Response<MeetingsApiResponse>

    companion object {
        private const val INITIAL_VALUE = 0
    }
}
