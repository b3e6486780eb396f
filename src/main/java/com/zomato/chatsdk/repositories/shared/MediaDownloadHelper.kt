/*
 * Declares a suspending download of a URL's raw body wrapped in ChatCoreBaseResponse.
 */
package com.zomato.chatsdk.repositories.shared

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import okhttp3.ResponseBody

interface MediaDownloadHelper {
    suspend fun downloadFile(url: String): ChatCoreBaseResponse<ResponseBody>
}
