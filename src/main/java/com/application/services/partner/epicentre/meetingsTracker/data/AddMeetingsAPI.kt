/*
 * Retrofit interface for the meeting form: a GET loads the form's data, a multipart POST uploads
 * one image part and declares its reply body as a String, and a JSON POST sends the filled form
 * back.
 */
package com.application.services.partner.epicentre.meetingsTracker.data

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.network.FileUploadHelperApi
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AddMeetingsAPI : FileUploadHelperApi {
    @GET("merchant-gw/app/epicentre/meetings/fetch-form-data")
    suspend fun getAddMeetingsData() : Response<AddMeetingsApiResponse>

    @Multipart
    @POST("merchant-gw/app/epicentre/meetings/upload-image-proof")
    suspend fun uploadPhoto(@Part image: MultipartBody.Part) : Response<String>

    /**
     * The form's values go out as a JSON object, each value as Gson writes it.
     */
    @POST("merchant-gw/app/epicentre/meetings/confirm-meeting-data")
    suspend fun uploadForm(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse>

    companion object {
        private const val INITIAL_VALUE = 0
    }
}
