package com.elsavo.app.v2.utilities

import com.elsavo.app.v2.beans.DownloadFileNotificationModel

/**
 * Downloads the statement at [url] into [dirPath]/[fileName] and describes the saved file for the
 * download notification ([AppModeFlags.downloadFile]). Throws when the download fails, so the
 * caller can retry.
 */
suspend fun downloadStatement(url: String, fileName: String, dirPath: String, mimeType: String): DownloadFileNotificationModel =
    AppModeFlags.downloadFile(url, fileName, dirPath, mimeType)
