package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.request.MultiMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.MultimediaMessageBody
import com.zomato.chatsdk.chatcorekit.network.request.ReceiptsEventsBody
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.StartSessionRequest
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.DeferredAppConfig
import com.zomato.chatsdk.chatcorekit.network.response.BotResponseBody
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.CSATForm
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.CompleteUploadResponse
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.MultiMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantList
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse

/**
 * Retrofit service of the chat API. Most calls take their full URL from ApiEndpoints; results
 * come wrapped in ChatCoreBaseResponse.
 */
interface ChatCoreApiService : ChatCoreBaseApiService {

    @GET
    suspend fun getUserMessagesRequest(
        @Url url: String,
        @Query("size") size: Int,
        @Query("shouldPartition") shouldPartition: Boolean,
        @Query("pagePartitionToken") pagePartitionToken: String?,
        @Query("conversationId") conversationId: String
    ): ChatCoreBaseResponse<GetMessageResponse>

    @POST
    suspend fun getOrStartSessionRequest(
        @Url url: String,
        @Body startSessionRequest: StartSessionRequest
    ): ChatCoreBaseResponse<StartSessionResponse>

    @GET
    suspend fun getAppConfig(@Url url: String): ChatCoreBaseResponse<AppConfigResponse>

    @GET
    suspend fun getPubsubConfig(@Url url: String): ChatCoreBaseResponse<PubSubConfigResponse>

    @GET
    suspend fun getDeferredAppConfig(@Url url: String): ChatCoreBaseResponse<DeferredAppConfig>

    @GET
    suspend fun userCsatForm(
        @Url url: String,
        @Query("conversationId") conversationId: String
    ): ChatCoreBaseResponse<CSATForm>

    @GET("user/feedback-service/form")
    suspend fun csatForm(@Query("feedbackId") feedbackId: String): ChatCoreBaseResponse<CSATForm>

    @POST
    suspend fun userSubmitCSAT(
        @Url url: String,
        @Body requestData: SubmitCSAT
    ): ChatCoreBaseResponse<SubmitCSATResponse>

    @POST("user/feedback-service/submit")
    suspend fun submitCSAT(@Body request: SubmitCSAT): ChatCoreBaseResponse<SubmitCSATResponse>

    @POST
    suspend fun ziaSubmit(
        @Url url: String,
        @Body request: ZiaSubmitRequest
    ): ChatCoreBaseResponse<BotResponseBody>

    @POST
    suspend fun sendUserMessageRequest(
        @Url url: String,
        @Body request: SendMessageRequest
    ): ChatCoreBaseResponse<SendMessageResponse>

    /**
     * Sends a media message whose files are uploaded (MultimediaMessageBody); the answer carries the files' links.
     */
    @POST
    suspend fun sendMultimediaMessageRequest(
        @Url url: String,
        @Body body: MultimediaMessageBody
    ): ChatCoreBaseResponse<CompleteUploadResponse>

    @POST
    suspend fun sendMultiMessageRequest(
        @Url url: String,
        @Body requestData: MultiMessageRequest
    ): ChatCoreBaseResponse<MultiMessageResponse>

    @GET("alpha/group/participants")
    suspend fun getParticipantInfo(@Query("groupId") groupId: String): ChatCoreBaseResponse<ParticipantList>

    /**
     * Who has read the message [messageId] of the conversation [conversationId].
     */
    @GET
    suspend fun getReadReceipts(
        @Url url: String,
        @Query("messageId") messageId: String,
        @Query("conversationId") conversationId: String
    ): ChatCoreBaseResponse<ReadReceiptsResponse>

    /**
     * Downloads a file from any URL; the body is streamed rather than read into memory.
     */
    /**
     * A fresh link for the media of the message [internalMessageId] of [conversationId], when the
     * old one has expired.
     */
    @GET
    suspend fun getMediaUrl(
        @Url url: String,
        @Query("internalMessageId") internalMessageId: String,
        @Query("conversationId") conversationId: String
    ): ChatCoreBaseResponse<MediaUrlResponse>

    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>

    /** Reports message receipts (event type -> conversation -> message ids) to the server. */
    @POST
    suspend fun sendEventReceipts(
        @Url url: String,
        @Body body: ReceiptsEventsBody
    ): ChatCoreBaseResponse<Any>
}
