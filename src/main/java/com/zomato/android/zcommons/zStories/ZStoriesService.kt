package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The stories page call: posts the story request's form params to the page url.
 */
interface ZStoriesService {

    @FormUrlEncoded
    @POST
    suspend fun fetchStories(
        @Url url: String,
        @FieldMap params: Map<String, @JvmSuppressWildcards String>
    ): ZStoriesResponseData
}
