/*
 * Declares Retrofit endpoints for a restaurant's voice instruction: upload an audio file, fetch
 * the saved one, and delete it. Each is a suspend call that returns the raw Response, so callers
 * check the HTTP status and body themselves.
 */
package com.application.services.partner.screens.locationaudio.network

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.screens.locationaudio.model.LocationAudioResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface LocationAudioApi {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Sent as one multipart POST; res_id is a named RequestBody part, while file carries its own
     * part name and filename in its headers.
     */
    @Multipart
    @POST("merchant-app/restaurant/voice-instruction/save")
    suspend fun saveVoiceInstruction(
        @Part("res_id") resId: RequestBody,
        @Part file: MultipartBody.Part
    ): Response<BaseResponse>

    @GET("merchant-app/restaurant/voice-instruction/get")
    suspend fun getVoiceInstruction(
    ): Response<LocationAudioResponse>

    @POST("merchant-app/restaurant/voice-instruction/delete")
    suspend fun deleteVoiceInstruction(
    ): Response<LocationAudioResponse>
}
