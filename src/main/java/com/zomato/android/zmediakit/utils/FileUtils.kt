/*
 * Groups stateless media helpers in a companion object: reading a video's duration, resolving a
 * MIME type, formatting milliseconds as a clock string, and deleting a file in the background. The
 * functions share no state, so they can be called in any order.
 */
package com.zomato.android.zmediakit.utils

import android.content.ContentResolver
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

class FileUtils {
    companion object FileUtilsHelper {
        /**
         * Returns the duration in milliseconds as read from the metadata, or 0 when that key is
         * absent or not numeric.
         */
        fun getVideoDuration(context: Context, uri: Uri): Long {
            val retriever = MediaMetadataRetriever()
            // If the data source cannot be opened this throws, and the finally block still
            // releases the retriever on that path.
            val durationStr = try {
                retriever.setDataSource(context, uri)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            } finally {
                retriever.release()
            }
            return durationStr?.toLongOrNull() ?: 0L
        }

        fun getMimeType(context: Context?, uri: Uri): String? {
            var mimeType: String? = null
            // Content URIs are resolved through the ContentResolver, which needs a non-null
            // context. Every other scheme falls back to the extension in the URI string, so a null
            // context only matters for content URIs.
            if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
                val cr: ContentResolver? = context?.contentResolver
                if (cr != null) {
                    mimeType = cr.getType(uri)
                }
            } else {
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                // The extension is lowercased with the root locale so the lookup does not depend
                // on the device language; an unknown extension yields null.
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(java.util.Locale.ROOT))
            }
            return mimeType
        }

        fun formatDuration(duration: Long?): String {
            // Null or negative input, such as the -1 the time label passes for an unknown value,
            // renders as 00:00.
            if (duration == null || duration < 0) return "00:00"
            // Rounds to the nearest second before splitting: 3,725,600 ms becomes 3726 s, shown as
            // 01:02:06, while 59,600 ms rounds to 60 s and shows 01:00.
            val seconds = (duration / 1000.0).roundToLong()
            val hours = seconds / 3600
            val minutes = (seconds / 60) % 60
            val secs = seconds % 60
            return if (hours > 0) {
                String.format("%02d:%02d:%02d", hours.toInt(), minutes.toInt(), secs.toInt())
            } else {
                String.format("%02d:%02d", minutes.toInt(), secs.toInt())
            }
        }

        /**
         * Returns at once; the delete runs later on an IO thread and its result is not reported.
         */
        fun deleteFile(file: File) {
            // Deletion runs in a coroutine off the caller's thread
            CoroutineScope(Dispatchers.IO).launch {
                file.delete()
            }
        }
    }
}
