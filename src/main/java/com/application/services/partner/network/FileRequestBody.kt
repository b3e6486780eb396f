package com.application.services.partner.network

import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.IOException

/** File-backed RequestBody that emits upload progress callbacks as bytes are written. */
class FileRequestBody(
    private val file: File,
    private val contentType: String,
    private val progressListener: UploadProgressListener? = null,
) : RequestBody() {
    override fun contentLength(): Long = file.length()

    override fun contentType(): MediaType? {
        return "$contentType/*".toMediaType()
    }

    /**
     * Streams the file via a buffered sink and invokes progress callbacks, processing the
     * stream in chunks.
     */
    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val fileLength = file.length()
        // Aims for about 20 progress updates: a 1 MB file gives 52,428-byte chunks, capped at 100
        // KB and never below one byte.
        val bufferSize = minOf(
            (fileLength / 20).toInt(),
            100 * 1024
        ).coerceAtLeast(1)
        val buffer = ByteArray(bufferSize)
        val inputStream  = file.inputStream()
            inputStream.use {
            var uploaded: Long = 0
            // Callbacks go to the main looper so listeners may touch UI; they arrive after the
            // bytes are queued, not in step.
            val handler = Handler(Looper.getMainLooper())
            while (true) {
                val read:Int = inputStream.read(buffer)
                if (read == -1){
                    break
                }
                // Post progress on the main thread.
                handler.post(UploadProgressRunnable(uploaded, fileLength))
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
            }
        }
    }

    interface UploadProgressListener {
        /**
         * Called with the percentage of the file that had been sent before the current chunk.
         */
        fun onProgress(progress: Int)
    }

    // Private class to notify progress updates
    private inner class UploadProgressRunnable(
        private val uploaded: Long,
        private val fileLength: Long,
    ) : Runnable {
        override fun run() {
            // Multiplying before dividing keeps whole percentages; a zero-length file never
            // reaches here because read returns -1 at once.
            progressListener?.onProgress(((100 * uploaded) / fileLength).toInt())
        }
    }
}
