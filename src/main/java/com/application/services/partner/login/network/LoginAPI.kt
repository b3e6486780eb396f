/*
 * Declares the Retrofit endpoints used by the merchant login flow as suspend functions that return
 * the raw Response, so callers check the HTTP status and body themselves.
 */
package com.application.services.partner.login.network

import com.application.services.partner.login.data.model.LoginWelcomeResponse
import com.application.services.partner.login.data.model.UserConfigResponse
import com.application.services.partner.login.data.model.ValidateResIDResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface LoginAPI {

    companion object {

        const val ZERO: Int = 0
    }

    @GET("merchant-app/merchant-login/account-welcome-config")
    suspend fun getPreLoginData(): Response<LoginWelcomeResponse>

    /**
     * The method and res id travel as form fields in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("merchant-app/merchant-login/validate-resId")
    suspend fun checkResID(
        @Field("method") method: String,
        @Field("res_id") resId: String
    ): Response<ValidateResIDResponse>

    @GET("merchant-gw/app/users/get-user-config")
    suspend fun getUserConfig(): Response<UserConfigResponse>

}
