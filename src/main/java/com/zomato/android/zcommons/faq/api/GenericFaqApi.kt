package com.zomato.android.zcommons.faq.api

import com.zomato.android.zcommons.faq.models.GenericFaqResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The generic FAQ page's call; the url is absolute, built from the network tag's base url.
 */
interface GenericFaqApi {

    @GET
    fun getFaqs(@Url url: String, @QueryMap params: Map<String, String>): Call<GenericFaqResponse>
}
