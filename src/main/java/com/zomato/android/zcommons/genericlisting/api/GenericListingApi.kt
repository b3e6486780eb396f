package com.zomato.android.zcommons.genericlisting.api

import com.zomato.android.zcommons.genericlisting.data.DeleteDocumentRequest
import com.zomato.android.zcommons.genericlisting.data.DeleteDocumentResponse
import com.zomato.android.zcommons.genericlisting.data.GenericListingData
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The generic listing page's calls; every url is absolute, built from the tag's base url.
 */
interface GenericListingApi {

    /**
     * The listing page, with the page's postback params when there are any.
     */
    @FormUrlEncoded
    @POST
    fun getData(@Url url: String, @Field("postback_params") dataParams: String?): Call<GenericListingData>

    /**
     * The listing page, for a page that posts a JSON body.
     */
    @POST
    fun callApiOnTapWithJSonContent(@Url url: String, @Body body: RequestBody): Call<GenericListingData>

    /**
     * The same JSON call, suspending, for the page's poller.
     */
    @POST
    suspend fun callAPIOnTapWithJSONContent(@Url url: String, @Body body: RequestBody): Response<GenericListingData>

    @POST
    fun deleteDocument(@Url url: String, @Body request: DeleteDocumentRequest): Call<DeleteDocumentResponse>
}
