/*
 * Downloads a URL's body through ChatCoreApiService, handing the call to the base-response
 * converter with a count of 3, and maps any Exception to an error response instead of throwing.
 */
package com.zomato.chatsdk.repositories.shared

import com.google.android.play.core.splitinstall.l0
import com.zomato.android.locationkit.data.ExceptionMapper
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import okhttp3.ResponseBody

class MediaDownloadHelperImpl(val chatNormalClientService: ChatCoreApiService) : MediaDownloadHelper {

    override suspend fun downloadFile(
        url: String
    ): ChatCoreBaseResponse<ResponseBody> {
        return try {
            val response = ChatCoreBaseResponse.baseResponseTypeConverterWithRetry({
                chatNormalClientService.downloadFile(url)
            }, 3)

            l0.throwOnFailure(response)

            response

        } catch (e: Exception) {
            // Exceptions from the download and from the failure check on the previous step both
            // end here and are reported with the URL.
            l0.reportChatApiError(url, e)

            ExceptionMapper.toErrorResponse(e, ChatCoreBaseResponse)
        }
    }
}
