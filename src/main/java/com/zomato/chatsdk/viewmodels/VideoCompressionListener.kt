/*
 * Receives VideoCompressor transcode events for one file of a dynamic form input, identified by
 * inputId and fileId, and keeps ChatDynamicFormHelper's transcoder field in step.
 * onTransformerReady stores the active MediaTransformer, and onSuccess, onCancel and onError each
 * clear it. On success, the new metadata is copied into a ChatCoreMediaMetadata on the main thread
 * and written onto the matching uploaded item. The file status is then refreshed in the UI and the
 * video is queued for upload. On error, the file is marked as failed.
 */
package com.zomato.chatsdk.viewmodels

import com.google.android.play.core.splitinstall.l0
import com.linkedin.android.litr.MediaTransformer
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.helpers.ChatCoreMediaMetadata
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.utils.VideoCompressor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoCompressionListener(
    private val viewModel: ChatDynamicFormHelper,
    private val inputId: String,
    private val fileId: String
) : VideoCompressor.TranscodeCallback {

    /**
     * Installed on the success launch, so an exception from updating the item or enqueueing is
     * handled here rather than thrown to the scope.
     */
    class VideoCompressionExceptionHandler(key: CoroutineExceptionHandler.Key) :
        kotlin.coroutines.AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        @Throws(ChatSdkInitializationException::class)
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {

            l0.reportChatError(exception, name = "new_ticket_on_video_compression_success")
        }
    }

    override fun onSuccess(newMetadata: MediaMetaData) {
        ChatEventTracker.trackEvent("VIDEO_PROCESSING_DONE", ChatJsonUtils.toJson(newMetadata))
        // Runs on Main because it edits form items and refreshes the UI; launch returns at once,
        // so transcoder is cleared below before this block runs.
        viewModel.interaction.getViewModelScope().launch(
            Dispatchers.Main +
                    VideoCompressionExceptionHandler(CoroutineExceptionHandler.Key)
        ) {
            val metaData = ChatCoreMediaMetadata(
                size = newMetadata.size,
                imagePath = newMetadata.imagePath,
                outputImagePath = newMetadata.outputImagePath,
                createdAt = newMetadata.createdAt,
                modifiedAt = newMetadata.modifiedAt,
                latitude = newMetadata.latitude,
                longitude = newMetadata.longitude,
                height = newMetadata.height,
                width = newMetadata.width,
                displayName = newMetadata.displayName,
                duration = newMetadata.duration,
                source = newMetadata.source
            )
            val file = viewModel.findFileField(inputId)
            // If no uploaded item has this fileId, nothing is changed, but the status refresh and
            // enqueue still happen.
            file?.uploadedItems?.firstOrNull { fl -> fl.fileId == fileId }?.let { item ->
                item.metadata = metaData
                // A null imagePath leaves the item's existing uriString in place.
                metaData.imagePath?.let { item.uriString = it }
            }

            viewModel.refreshFilesStatusInUi(inputId)
            viewModel.enqueueVideo(metaData, fileId, inputId)
        }
        viewModel.transcoder = null
    }

    override fun onTransformerReady(mediaTransformer: MediaTransformer) {
        viewModel.transcoder = mediaTransformer
    }

    override fun onCancel() {
        ChatEventTracker.trackEvent("VIDEO_PROCESSING_CANCELED")
        viewModel.transcoder = null
    }

    override fun onError(e: Throwable) {
        val msg = e?.stackTraceToString()
        ChatEventTracker.trackEvent("VIDEO_PROCESSING_FAILED", msg)
        // Marking the file failed lets the form show the error in place of an upload.
        viewModel.markUploadFailed(fileId, inputId)
        viewModel.transcoder = null
    }
}
