package com.zomato.android.zcommons.utils

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The calls an api-call click action makes; every url is absolute (the kit's base url plus the
 * action's url) and the response is read as raw JSON.
 */
interface APIInterface {

    /**
     * Posts the params as a JSON body.
     */
    @POST
    fun callApiOnTap(@Url url: String, @Body params: @JvmSuppressWildcards Map<String, Any?>): Call<Any>

    /**
     * A GET with the params as the query.
     */
    @GET
    fun callGetApiOnTap(@Url url: String, @QueryMap params: @JvmSuppressWildcards Map<String, Any?>): Call<Any>

    /**
     * Posts a ready form body (form-encoded fields).
     */
    @POST
    fun callApiOnTapForm(@Url url: String, @Body body: RequestBody): Call<Any>

    /**
     * Posts a ready JSON body.
     */
    @POST
    fun callApiOnTapWithJSonContent(@Url url: String, @Body body: RequestBody): Call<Any>
}
