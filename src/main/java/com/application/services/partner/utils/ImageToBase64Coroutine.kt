/*
 * Reads an image from a URI, decodes it to a bitmap, re-encodes it as JPEG and returns those bytes
 * as single-line Base64. Any exception along the way is logged and the result stays null, which is
 * also what a null URI returns.
 */
package com.application.services.partner.utils

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.play.core.splitinstall.l0
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

class ImageToBase64Coroutine(
    private val uri: Uri?,
    private val shouldCompress: Boolean?
) {

    suspend fun convert(): String? = uri?.let { u ->
        var result: String? = null
        try {
            // A content URI is opened through the app's content resolver; any other URI names a file
            // by its path.
            val file = if (u.scheme == ContentResolver.SCHEME_CONTENT) AppContextHolder.mContext.contentResolver.openInputStream(u)!!
            else FileInputStream(File(u.path))

            // use closes the input stream once decoding and encoding finish, including when either
            // throws.
            file.use { inputStream ->
                val bitmap = BitmapFactory.decodeStream(inputStream)
                val stream = ByteArrayOutputStream()
                // Quality is 50 only when shouldCompress is true; false or null keeps quality 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, if (shouldCompress == true) 50 else 100, stream)
                val imageByte = stream.toByteArray()
                result = Base64.encodeToString(imageByte, Base64.NO_WRAP)
            }
        } catch (e: Exception) {
            l0.J("MerchantLogger", "Error occured", e)
        }
        result
    }
}
