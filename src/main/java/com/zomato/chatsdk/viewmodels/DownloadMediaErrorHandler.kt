/*
 * Handles a failed media download coroutine. When retryOnError is set, it launches on the main
 * dispatcher to publish the media id, the path held in cachedPath, forceDownload and the file name
 * to downloadResult. It then passes the exception and log tag to l0.reportChatApiError.
 */
package com.zomato.chatsdk.viewmodels

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadMediaErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val retryOnError: Boolean,
    private val viewModel: DownloadVMImpl,
    private val logTag: String,
    private val mediaId: String,
    private val cachedPath: Ref.ObjectRef<String?>,
    private val forceDownload: Boolean,
    private val fileName: String
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {

    @Throws(ChatSdkInitializationException::class)
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (retryOnError) {
            // publish the current result on the main thread
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                // cachedPath.element is read when the launched block runs, so a path written to
                // the shared ref before then is what observers see. It may be null.
                viewModel.downloadResult.value =
                    Pair(mediaId, cachedPath.element) to Pair(forceDownload, fileName)
            }
        }
        // Called whether or not retryOnError is set.
        l0.reportChatApiError(logTag, "TYPE_DOWNLOAD_MEDIA_AND_CACHE", exception)
    }
}
