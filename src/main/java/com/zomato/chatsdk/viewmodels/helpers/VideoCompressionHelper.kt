/*
 * Queues video compression tasks and runs them one at a time through VideoCompressor.transcode,
 * reporting each outcome to the ChatMediaCallbacks interaction. Callers add VideoCompressionData
 * to pendingTasks and call processNextVideo. The isProcessing flag, which the transcode callbacks
 * also write, turns away a second start while a task runs. Each ending (cancel, success, error or
 * failed setup) clears the flag and calls processNextVideo again, so the queue drains by itself.
 * Success hands back new metadata with the message id and key, error paths send only the message
 * id, and tracking events mark start, done, cancel and failure.
 */
package com.zomato.chatsdk.viewmodels.helpers

import com.linkedin.android.litr.MediaTransformer
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.VideoCompressionData
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.chatsdk.utils.VideoCompressor
import com.zomato.chatsdk.viewmodels.ChatMediaCallbacks
import java.util.ArrayDeque

class VideoCompressionHelper(
        val interaction: ChatMediaCallbacks? = null
) {
    /**
     * This is true from the moment a task is taken until a transcode callback reports cancel,
     * success or error, or setup of the task fails, so only one compression runs at a time.
     */
    private var isProcessing = false
    /**
     * Processed first-in first-out, since remove() takes the head. Adding a task here starts
     * nothing by itself; processNextVideo must be called afterwards. java.util.ArrayDeque rejects
     * null elements.
     */
    val pendingTasks = ArrayDeque<VideoCompressionData>()

    // Compresses queued videos one at a time; every finished, failed or cancelled task starts the next one.
    fun processNextVideo() {
        if (pendingTasks.isEmpty()) {
            isProcessing = false
            return
        }

        // While a task is running this call does nothing. The queued task is picked up when the
        // running task's callback calls processNextVideo.
        if (!isProcessing) {
            isProcessing = true
            // remove() throws on an empty deque, but the isEmpty check above has already returned
            // in that case.
            val task = pendingTasks.remove()
            val mediaMetaData = task?.mediaMetaData
            val key = task?.key
            val messageId = task?.messageId
            // The temp file is named from the video's display name, or from an empty string when
            // the metadata or the name is missing.
            val outputFile = MediaUtils2.createTempFile(task?.mediaMetaData?.displayName?:"")
            outputFile?.let {
                // When a field is missing, only the message id is reported back, then isProcessing
                // is cleared and the queue moves on to the next entry.
                if(mediaMetaData!= null && key!=null && messageId!=null) {
                    ChatEventTracker.trackEventWithDetails(
                        eventName = VIDEO_PROCESSING_STARTED,
                        firstExtra = ChatJsonUtils.toJson(mediaMetaData)
                    )
                    // The message id doubles as the transcode request id.
                    VideoCompressor.transcode(
                        mediaMetaData,
                        outputFile,
                        requestId = messageId,
                        callback = object : VideoCompressor.TranscodeCallback {
                            override fun onCancel() {
                                // The flag is cleared before processNextVideo is called at the
                                // end; otherwise that call would see a running task and start
                                // nothing.
                                isProcessing = false
                                ChatEventTracker.trackEventWithDetails(eventName = VIDEO_PROCESSING_CANCELED)
                                interaction?.onTransformerReady(null)
                                processNextVideo()
                            }

                            override fun onSuccess(newMetaData: MediaMetaData) {
                                ChatEventTracker.trackEventWithDetails(
                                    eventName = VIDEO_PROCESSING_DONE,
                                    firstExtra = ChatJsonUtils.toJson(newMetaData)
                                )
                                isProcessing = false
                                // Passing the message id and key together with the compressed
                                // metadata lets the receiver match the result to the message that
                                // queued it.
                                interaction?.onMetadataReady(messageId, newMetaData, key)
                                interaction?.onTransformerReady(null)
                                processNextVideo()
                            }

                            override fun onError(cause: Throwable) {
                                ChatEventTracker.trackEventWithDetails(
                                    eventName = VIDEO_PROCESSING_FAILED,
                                    firstExtra = cause?.stackTraceToString()
                                )
                                isProcessing = false
                                // An error reports only the message id, the same report that setup
                                // failures send.
                                interaction?.onInputIdReceived(messageId)
                                interaction?.onTransformerReady(null)
                                processNextVideo()
                            }

                            // This callback does not end the task. It hands the live transformer
                            // out and leaves isProcessing set; each ending callback later reports
                            // null in its place.
                            override fun onTransformerReady(mediaTransformer: MediaTransformer) {
                                interaction?.onTransformerReady(mediaTransformer)
                            }

                        }
                    )
                } else {
                    if (messageId != null) {
                        interaction?.onInputIdReceived(messageId)
                    }
                    isProcessing = false
                    processNextVideo()
                }
            }
            // When the temp file can't be created, isProcessing is also cleared and the queue moves
            // on.
            if (outputFile == null){
                if (messageId != null) {
                    interaction?.onInputIdReceived(messageId)
                }
                isProcessing = false
                processNextVideo()
            }
        }

    }

    companion object {
        private const val VIDEO_PROCESSING_STARTED = "VIDEO_PROCESSING_STARTED"
        private const val VIDEO_PROCESSING_DONE = "VIDEO_PROCESSING_DONE"
        private const val VIDEO_PROCESSING_CANCELED = "VIDEO_PROCESSING_CANCELED"
        private const val VIDEO_PROCESSING_FAILED = "VIDEO_PROCESSING_FAILED"
    }
}
