/*
 * Downloads a chat media file on an IO coroutine, copies the response body into the chat cache
 * directory and reports the outcome through a LiveData. onSendOptions logs start and finish
 * events, stops early when a background request gets a 403, writes the stream to a cache file and,
 * for foreground requests, posts the result on the main thread. findCachedPath looks in the same
 * cache directory for an earlier download, and the two getters expose it and the LiveData under
 * other names.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.repositories.shared.MediaDownloadHelper
import com.zomato.chatsdk.utils.ChatCacheDirUtils
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DownloadVMImpl(
    private val downloadHelper: MediaDownloadHelper
) : ViewModel(), MessageSendCallback {

    /**
     * The outer pair holds (internalMessageId, cached path) and the inner pair holds
     * (isStaleFiles, fileName); a null path means no cached copy was produced.
     */
    val downloadResult =
        MutableLiveData<Pair<Pair<String?, String?>, Pair<Boolean, String?>>>()

    /**
     * Returns a path only when the cache file exists. A null name or a missing file gives null,
     * and so does an exception thrown while checking existence, which is tracked under the file
     * name.
     */
    fun findCachedPath(fileName: String?): String? {
        var cachedPath: String? = null
        if (fileName != null) {
            val cachedFile = ChatCacheDirUtils.getCacheFile(fileName)
            try {
                if (cachedFile.exists()) {
                    cachedPath = cachedFile.path
                }
            } catch (e: Exception) {
                ChatEventTracker.trackEventWithDetails(
                    "CACHE_FILE_ACCESS_ERROR",
                    fileName,
                    e.toString()
                )
            }
        }
        return cachedPath
    }

    /** The cached file of this name, as the media showcase reads it (findCachedPath). */
    fun getCachedFilePath(fileName: String?): String? = findCachedPath(fileName)

    /** The download results, as the media showcase observes them (downloadResult). */
    val downloader: MutableLiveData<Pair<Pair<String?, String?>, Pair<Boolean, String?>>>
        get() = downloadResult

    override fun onSendOptions(
        isForegroundRequest: Boolean,
        isBackgroundRequest: Boolean,
        isStaleFiles: Boolean,
        path: String?,
        fileName: String?,
        internalMessageId: String?
    ) {
        var cachedPath: String? = null
        // Uncaught exceptions from the IO block land here. A foreground caller then still gets a
        // result, relaunched on Main because LiveData.value must be set on the main thread; the
        // path is whatever cachedPath holds, normally null.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
            if (isForegroundRequest) {
                viewModelScope.launch(Dispatchers.Main) {
                    downloadResult.value =
                        Pair(
                            Pair(internalMessageId, cachedPath),
                            Pair(isStaleFiles, fileName)
                        )
                }
            }
        }) {
            ChatEventTracker.trackEventWithMap(
                eventName = "MEDIA_DOWNLOAD_STARTED",
                map = hashMapOf(
                    "internal_message_id" to "$internalMessageId",
                    "fileName" to "$fileName"
                )
            )

            // A null path is sent as an empty string, and a null response counts as a failure in
            // the event below.
            val response = downloadHelper.downloadFile(path.orEmpty())

            ChatEventTracker.trackEventWithMap(
                eventName = if (response?.status == ResponseStatus.SUCCESS) "MEDIA_DOWNLOADED" else "MEDIA_DOWNLOAD_FAILED",
                map = hashMapOf(
                    "internal_message_id" to "$internalMessageId",
                    "fileName" to "$fileName"
                )
            )

            // Only background requests stop on a 403; a foreground 403 falls through and normally
            // posts a null path.
            if (response?.error?.code == 403 && isBackgroundRequest) {
                // A forbidden download posts no result
                viewModelScope.launch(Dispatchers.Main) {
                    if (internalMessageId != null) {
                    }
                }
                return@launch
            }

            val inputStream: InputStream? = response?.data?.byteStream()

            // Copy response to cache
            if (fileName != null && inputStream != null) {
                val cacheFile = ChatCacheDirUtils.getCacheFile(fileName)

                val copiedPath = try {
                    // If the file already exists, FileOutputStream truncates it, so an earlier
                    // copy is overwritten; use closes both streams even when the copy throws.
                    cacheFile.createNewFile()
                    FileOutputStream(cacheFile).use { output ->
                        inputStream.use { input ->
                            input.copyTo(output)
                        }
                    }
                    cacheFile.path
                } catch (e: Exception) {
                    // Removes a partly written file so that findCachedPath never reports a
                    // truncated copy; a failed delete is ignored.
                    runCatching { cacheFile.delete() }
                    ChatEventTracker.trackEventWithDetails(
                        "CACHE_COPY_ERROR",
                        fileName,
                        e.toString()
                    )
                    null
                } finally {
                    // Cache housekeeping runs after every copy attempt
                    GlobalScope.launch {
                        // Launched outside viewModelScope, so clearing the ViewModel does not
                        // cancel the cleanup.
                        ChatCacheDirUtils.cleanUpCache()
                    }
                }
                if (copiedPath != null) {
                    cachedPath = copiedPath
                }
            } else {
                // Without a file name the body is closed unread, which releases the response.
                inputStream?.close()
            }

            // Background requests only fill the cache and post nothing.
            if (isForegroundRequest) {
                viewModelScope.launch(Dispatchers.Main) {
                    downloadResult.value =
                        Pair(
                            Pair(internalMessageId, cachedPath),
                            Pair(isStaleFiles, fileName)
                        )
                }
            }

        }
    }
}
