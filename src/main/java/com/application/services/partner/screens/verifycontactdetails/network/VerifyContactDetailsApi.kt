/*
 * Retrofit interface with two suspend POST endpoints for contact verification, one to resend an
 * email and one to trigger a landline call. Each sends a string map as the body and returns the
 * raw Response, so callers check the HTTP status themselves.
 */
package com.application.services.partner.screens.verifycontactdetails.network

import com.application.services.partner.data.model.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface VerifyContactDetailsApi {

    @POST("merchant-app/contacts/resend-email")
    suspend fun resendEmail(
        @Body request: Map<String, String>
    ): Response<BaseResponse>

    @POST("merchant-app/contacts/resend-landline-call")
    suspend fun callLandline(
        @Body request: Map<String, String>
    ): Response<BaseResponse>

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
