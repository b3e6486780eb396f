/*
 * Reads a content URI's byte size from the OpenableColumns.SIZE column of the first row the
 * resolver query returns. It returns 0 when the cursor or the column is missing, when the value is
 * null, or when the cursor has no rows.
 */
package com.application.services.partner.utils

import android.database.CursorIndexOutOfBoundsException
import android.net.Uri
import android.provider.OpenableColumns
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.play.core.splitinstall.l0

class FileSizeQuery(private val uri: Uri) {
    fun execute(): Long {
        val cursor = AppContextHolder.mContext.contentResolver.query(
            uri,
            null,
            null,
            null,
            null
        )
        val sizeIndex = cursor?.getColumnIndex(OpenableColumns.SIZE)
        cursor?.moveToFirst()
        var size = 0L
        if (sizeIndex != null && sizeIndex > -1) {
            try {
                size = cursor?.takeIf { !it.isNull(sizeIndex) }?.getLong(sizeIndex) ?: 0
            } catch (e: CursorIndexOutOfBoundsException) {
                l0.J("MerchantLogger", "Error occured", e)
            }
        }
        // Closed whether or not a size was read.
        cursor?.close()
        return size
    }
}
