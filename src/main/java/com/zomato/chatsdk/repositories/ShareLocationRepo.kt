/*
 * Requests a map image for a latitude and longitude, accepts the response only if it succeeded and
 * carries a URL, and turns any failure into an error response instead of throwing.
 */
package com.zomato.chatsdk.repositories

import com.google.android.play.core.splitinstall.l0
import com.zomato.android.locationkit.data.ExceptionMapper
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.LocationImageResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreLocationApiService

class ShareLocationRepo(
    private val locationService: ChatCoreLocationApiService
) : ChatSDKBaseRepo() {

    /**
     * Fetches the location image; a response without success or without a url is treated as an error.
     */
    suspend fun getLocationImage(
        latitude: Double,
        longitude: Double,
        mapKey: String
    ): ChatCoreBaseResponse<LocationImageResponse> {
        return try {
            val response = safeApiCall {
                locationService.getLocationImage(
                    ApiEndpoints.getUrl("user/users/location"),
                    latitude,
                    longitude,
                    mapKey
                )
            }

            // A null success counts as failure. For example, success true with an empty url, or no
            // data at all, throws here, so the caller never gets a success without an image.
            if (response.data?.success != true || response.data?.url.isNullOrEmpty()) {
                throw Exception(response.toString())
            }

            l0.throwOnFailure(response)

            response
        } catch (e: Exception) {
            l0.reportChatApiError(ApiEndpoints.getUrl("user/users/location"), e)
            // The mapped result is built with ChatCoreBaseResponse's companion, so a failure comes
            // back as the same response type.
            ExceptionMapper.mapException(e, ChatCoreBaseResponse.Companion)
        }
    }
}
