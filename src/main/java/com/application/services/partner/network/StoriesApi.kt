package com.application.services.partner.network

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.stories.StoriesAssets
import com.application.services.partner.data.model.stories.StoryAckRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface StoriesApi {

    @GET("merchant-app/stories/get-stories")
    suspend fun getStories(): Response<StoriesAssets>

    /**
     * Badge assets come from a full url handed over by the caller (checked against the trusted
     * hosts first).
     */
    @GET
    suspend fun getBadges(@Url url: String): Response<StoriesAssets>

    @POST("merchant-app/stories/acknowledge-story")
    suspend fun acknowledgeStory(@Body request: StoryAckRequest): Response<BaseResponse>

    @POST("merchant-app/stories/acknowledge-badge")
    suspend fun acknowledgeBadge(@Body request: StoryAckRequest): Response<BaseResponse>
}
