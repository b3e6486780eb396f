/*
 * Makes sure a named folder exists under the app's internal files directory, creating it during
 * construction but only when external storage reports it is mounted.
 */
package com.application.services.partner.utils.downloader

import android.content.Context
import android.content.ContextWrapper
import android.os.Environment
import java.io.File

class DownloadDirectory(context: Context, directoryName: String) :
    ContextWrapper(context) {
    init {
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            val dirPath = context.filesDir.toString() + "/" + directoryName
            File(dirPath).apply {
                if (!isDirectory || !exists()) File(context.filesDir, directoryName).mkdir()
            }
        }
    }

    companion object
}
