package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.request.InitiateUploadRequest
import com.zomato.chatsdk.chatcorekit.network.request.UploadPartFileRequest
import com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse
import com.zomato.chatsdk.chatcorekit.network.response.InitiateUploadResponse
import com.zomato.chatsdk.chatcorekit.network.response.UploadPartResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Calls shared by the chat and the ticket services: requests whose URL, method and payload come
 * from the server as an action, and the upload of a media chunk to the URL handed out for it.
 */
interface ChatCoreBaseApiService {

    @GET
    suspend fun dynamicRequestGET(
        @Url url: String,
        @QueryMap params: HashMap<String, String>?
    ): Response<DynamicRequestResponse>

    @POST
    suspend fun dynamicRequestPOST(
        @Url url: String,
        @QueryMap params: HashMap<String, String>,
        @Body body: HashMap<String, Any?>
    ): Response<DynamicRequestResponse>

    /**
     * Sends one chunk of a multipart upload; the part's ETag comes back in the response headers.
     */
    @PUT
    suspend fun uploadMediaFileToServer(
        @Url url: String,
        @Body requestBody: RequestBody
    ): Response<ResponseBody>

    /**
     * Starts a multipart upload of the given files; each file comes back with its upload id.
     */
    @POST("user/media/upload/initiate")
    suspend fun initiateMediaFileUpload(
        @Body request: InitiateUploadRequest
    ): Response<InitiateUploadResponse>

    /**
     * Asks for the upload URL of each given part of an initiated upload.
     */
    @POST("user/media/upload/parts")
    suspend fun uploadMediaFileToServerByChunk(
        @Body request: UploadPartFileRequest
    ): Response<UploadPartResponse>
}
