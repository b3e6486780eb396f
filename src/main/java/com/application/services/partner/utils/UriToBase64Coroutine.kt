/*
 * Streams the bytes behind a content URI through a Base64 encoder and returns the text. A null
 * URI, or any logged exception, gives null.
 */
package com.application.services.partner.utils

import android.net.Uri
import android.util.Base64OutputStream
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.play.core.splitinstall.l0
import java.io.ByteArrayOutputStream

class UriToBase64Coroutine(private val uri: Uri?) {

    suspend fun convert(): String? {
        val u = uri ?: return null
        var result: String? = null
        try {
            // Bytes are copied as-is with no image decoding, and Base64.DEFAULT inserts line
            // breaks in the output.
            val stream = AppContextHolder.mContext.contentResolver.openInputStream(u)
            stream.use { inStream ->
                ByteArrayOutputStream().use { baos ->
                    android.util.Base64OutputStream(baos, android.util.Base64.DEFAULT).use { b64 ->
                        inStream?.copyTo(b64)
                        // Closing the encoder first flushes its final bytes and padding into baos
                        // before the text is read.
                        b64.close()
                        result = baos.toString()
                    }
                }
            }
        } catch (e: Exception) {
            l0.J("MerchantLogger", "Error occured", e)
        }
        return result
    }
}
