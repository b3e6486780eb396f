/*
 * Bundles a notification's title, text, icon id, file path and MIME type into one immutable value.
 */
package com.elsavo.app.v2.beans

data class DownloadFileNotificationModel(
    val contentText: String,
    val contentTitle: String,
    val icon: Int,
    val filePath: String,
    val mimeType: String
)
