package com.application.services.partner.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

class FileHelper(private val context: Context) {

    fun getFileName(uri: Uri): String? {
        var name: String? = null
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index > -1 && cursor.moveToFirst()) {
                    name = cursor.getString(index)
                }
            }
        }
        return name ?: uri.lastPathSegment?.substringAfterLast('/')
    }

    /** Copies the content of [uri] into the cache folder [dirName]; null when it cannot be read. */
    fun copyToCache(uri: Uri, dirName: String): File? {
        val dir = File(context.cacheDir, dirName)
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, getFileName(uri) ?: "file_${System.currentTimeMillis()}")
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { ins -> file.outputStream().use { ins.copyTo(it) } }
            file
        } catch (e: Exception) {
            null
        }
    }

    fun deleteFile(path: String?): Boolean = Companion.deleteFile(path)

    companion object {
        val EXTRA_MIME_TYPES = arrayOf(
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        )
        val OTHER_MIME_TYPES = arrayOf(
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        )

        fun getFileName(file: File?): String? = file?.name

        fun deleteFile(path: String?): Boolean {
            if (path.isNullOrBlank()) return false
            val file = File(path)
            return file.exists() && file.delete()
        }
    }
}
