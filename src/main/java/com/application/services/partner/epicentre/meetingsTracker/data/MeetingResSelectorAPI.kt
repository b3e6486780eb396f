/*
 * Retrofit interface that fetches the selector's list, with its query parameters passed in as a
 * map.
 */
package com.application.services.partner.epicentre.meetingsTracker.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface MeetingResSelectorAPI {
    /**
     * With encoded = true, Retrofit sends keys and values without escaping them, so callers must
     * encode them first.
     */
    @GET("merchant-gw/app/epicentre/meetings/get-res-user-selection")
    suspend fun getMeetingResSelectorData(
        @QueryMap(encoded = true) params: Map<String, String>
    ) : Response<MeetingResSelectorResponse>

    companion object {
        private const val INITIAL_VALUE = 0
    }
}
