/*
 * Implements MediaDownloadHelper by handing each downloadFile call, unchanged, to a
 * MediaDownloadHelperImpl built from the injected ChatCoreApiService, adding no behaviour of its
 * own.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.repositories.shared.MediaDownloadHelper
import com.zomato.chatsdk.repositories.shared.MediaDownloadHelperImpl
import okhttp3.ResponseBody

class FileDownloadRepo(private val ChatNormalClientService: ChatCoreApiService) : MediaDownloadHelper {

    /**
     * Built once per repo, so every download through this instance shares the same helper.
     */
    private val downloader = MediaDownloadHelperImpl(ChatNormalClientService)

    override suspend fun downloadFile(url: String): ChatCoreBaseResponse<ResponseBody> {
        return downloader.downloadFile(url)
    }
}
