package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ChatMediaFile
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadStatus

/** The file is uploaded: it is marked COMPLETED and points at its uploaded [url]. */
fun ChatMediaFile.updateStatusData(url: String) {
    status = FileUploadStatus.COMPLETED
    uriString = url
}
