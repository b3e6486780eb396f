package com.zomato.chatsdk.chatcorekit.network.response

/**
 * Local upload state of a media file (ChatMediaFile.status).
 */
enum class FileUploadStatus {
    PROCESSING,
    PROCESSING_FAILED,
    UPLOADING,
    COMPLETED,
    FAILED
}
