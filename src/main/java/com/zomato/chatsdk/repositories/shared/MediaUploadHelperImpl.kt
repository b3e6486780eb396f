/*
 * Uploads local media files to server storage in parts. One call registers every file and gets
 * back an upload ID for each key. A second call per file returns a URL for each part, and the
 * file's bytes are then sent chunk by chunk to those URLs, at most two at a time. ETag headers
 * from the part uploads are paired with part numbers so the caller can complete each upload. Files
 * that fall short at any step are simply left out of the returned list, and job activity is
 * checked after the initiate call and after each part-URL request.
 */
package com.zomato.chatsdk.repositories.shared

import android.net.Uri
import com.zomato.chatsdk.chatcorekit.network.helpers.MediaUploadedData
import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedPart
import com.zomato.chatsdk.chatcorekit.network.request.InitiateUploadRequest
import com.zomato.chatsdk.chatcorekit.network.request.MediaFile
import com.zomato.chatsdk.chatcorekit.network.request.PartFile
import com.zomato.chatsdk.chatcorekit.network.request.UploadPartFileRequest
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreBaseApiService
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.ByteArrayRequestBody
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.InputStreamChunkReader
import com.zomato.commons.helpers.ListUtils
import java.io.FileInputStream
import java.io.InputStream
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import retrofit2.Response

/**
 * chatCoreApiService makes the initiate and part-URL calls, while chatNormalClientService sends
 * raw chunk bytes to the URLs those calls return.
 */
class MediaUploadHelperImpl(
    private val chatCoreApiService: ChatCoreBaseApiService,
    private val chatNormalClientService: ChatCoreBaseApiService,
) {

    companion object {
        /**
         * Each uploadMediaFile call creates one semaphore with this many permits, so chunk uploads
         * within one call never run more than two at once.
         */
        private const val PARALLEL_LIMIT = 2
    }

    /**
     * Returns one entry per fully uploaded file. The list is empty when fileList is empty, the
     * initiate call fails, or the job is inactive afterwards. Chunk uploads are started in the
     * given scope, not as children of job.
     */
    suspend fun uploadMediaFile(
        job: Job,
        scope: CoroutineScope,
        fileList: ArrayList<MediaFile>,
    ): ArrayList<MediaUploadedData> {
        val result = arrayListOf<MediaUploadedData>()
        val parallelUploadSemaphore = Semaphore(PARALLEL_LIMIT)
        // Retried up to three times through the converter, which also refreshes the token. An
        // empty list skips the call and leaves null, so the check below returns the empty result.
        var initiateUploadResponse =
                    if (fileList.isNotEmpty())
                        ChatCoreBaseResponse.baseResponseTypeConverterWithRetryAndRefreshToken({
                            chatCoreApiService.initiateMediaFileUpload(InitiateUploadRequest(files = fileList))
                        }, 3)
                else
                    null
        if (initiateUploadResponse?.status != ResponseStatus.SUCCESS || !job.isActive)
            return result
        initiateUploadResponse.data?.files?.let { initiatedFiles ->
            initiatedFiles.forEach { initiatedFile ->
                val mediaFile = fileList.find { it.key == initiatedFile.key }
                // Declared outside the try body so the finally block can close whatever stream was
                // opened, whichever branch ends the work.
                var openedStream: InputStream? = null
                try {
                // A fileUrl with no URI scheme is opened as a plain file path. Any other URI is
                // opened through the application's content resolver.
                val inputStreamAndParts =
                    mediaFile?.fileUrl?.let { fileUrl ->
                    val inputStream = if(Uri.parse(fileUrl).scheme == null) {
                        FileInputStream(fileUrl)
                    } else {
                        ChatSdkInitializer.getApplication().contentResolver.openInputStream(Uri.parse(fileUrl))
                    }
                    openedStream = inputStream
                    // The size comes from available(). A null stream counts as 0, which gives zero
                    // parts.
                    val fileSize = inputStream?.available() ?:0
                    val chunkSize = ChatSdkConfig.maxFileSizeBytes
                    val parts = arrayListOf<PartFile>()
                    // For example, fileSize 25 and chunkSize 10 give ceil(2.5) = 3 parts of 10, 10
                    // and 5. fileSize 20 gives 2 parts of 10, because the remainder is 0.
                    val totalParts = ceil(fileSize / (chunkSize * 1.0)).toInt()
                    repeat(totalParts) {
                        val partNumber = it + 1
                        // Part descriptors are only built when the server returned both key and
                        // uploadID; otherwise the list stays empty.
                        if (initiatedFile.key != null && initiatedFile.uploadID != null)
                            parts.add(
                                PartFile(
                                    key = initiatedFile.key,
                                    partNumber = partNumber,
                                    uploadID = initiatedFile.uploadID,
                                    contentLength = (
                                            if (partNumber == totalParts && fileSize % chunkSize > 0)
                                                fileSize % chunkSize
                                            else chunkSize).toLong(),
                                    contentMD5 = null
                                )
                            )
                    }
                    inputStream?.let {
                        val sequence = InputStreamChunkReader(
                            stream = inputStream, buffer = ByteArray(chunkSize)
                        ).asSequence()
                        Pair(sequence, parts)
                    }
                }
                    // data is the chunk sequence over the open stream, and uploadPartFiles are the
                    // descriptors sent to obtain one URL per part.
                    inputStreamAndParts?.let { (data, uploadPartFiles) ->
                    val uploadPartResponse = ChatCoreBaseResponse.baseResponseTypeConverterWithRetryAndRefreshToken({
                        chatCoreApiService.uploadMediaFileToServerByChunk(
                            UploadPartFileRequest(
                                parts = uploadPartFiles
                            )
                        )
                    }, 3)
                    if (uploadPartResponse.status == ResponseStatus.SUCCESS && job.isActive) {
                        val eTags = arrayListOf<String>()
                        val deferredList = arrayListOf<Deferred<Response<*>>>()
                        // Chunks are read from the stream as the sequence is walked, so index + 1
                        // follows the same numbering as the descriptors' partNumber.
                        data.forEachIndexed { index, byteArray ->
                            val partNumber = index + 1
                            // single expects exactly one request entry for each part number. A
                            // part whose entry has no url is not uploaded and so yields no ETag.
                            val eTokenUploadPart = uploadPartResponse.data?.requests?.single { req -> req.partNumber == partNumber }
                            if (eTokenUploadPart?.url != null) {
                                val deferred = scope.async {
                                    // The permit is held for the whole request, which caps
                                    // in-flight chunk uploads across this call at PARALLEL_LIMIT.
                                    parallelUploadSemaphore.withPermit {
                                        chatNormalClientService.uploadMediaFileToServer(
                                            url = eTokenUploadPart.url,
                                            requestBody = ByteArrayRequestBody(
                                                chunk = byteArray,
                                                contentType = mediaFile?.contentType
                                            )
                                        )
                                    }
                                }
                                deferredList.add(deferred)
                            }
                        }
                        // awaitAll returns results in the order of deferredList, so ETags are
                        // collected in part order.
                        val responseList = deferredList.awaitAll()
                        // For example, a header "\"abc123\"" splits on the quote into "",
                        // "abc123", "", and item 1 is kept. A response without an ETag adds
                        // nothing.
                        responseList.forEach { response ->
                            // The ETag header value is wrapped in quotes
                            val eTag = response.headers()["ETag"]?.let { ListUtils.getItemSafely(1, it.split("\"")) }
                            if (eTag != null)
                                eTags.add(eTag)
                        }
                        // Equal counts show every part returned an ETag, which is what lets
                        // eTags[index] be matched with uploadPartFiles[index].
                        if (eTags.size == uploadPartFiles.size) {
                            val uploadedParts = arrayListOf<CompleteUploadedPart>()
                            uploadPartFiles.forEachIndexed { index, partFile ->
                                uploadedParts.add(
                                    CompleteUploadedPart(partNumber = partFile.partNumber, eTag = eTags[index])
                                )
                            }
                            // Only files with an uploadID, a contentType and a key reach the
                            // result; others are dropped without notice.
                            if (
                                initiatedFile.uploadID != null && mediaFile?.contentType != null && mediaFile.key != null
                            ) {
                                result.add(
                                    MediaUploadedData(
                                        key = mediaFile.key,
                                        uploadId = initiatedFile.uploadID,
                                        uploadedParts = uploadedParts,
                                        contentType = mediaFile.contentType
                                    )
                                )
                            }
                        }
                    }
                }
                } finally {
                    // Each file's stream is closed after its chunks have been read and their
                    // uploads awaited.
                    openedStream?.close()
                }
            }
        }
        // Entries follow the order of the server's initiated file list, not fileList.
        return result
    }
}
