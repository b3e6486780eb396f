package com.google.android.play.core.appupdate

import android.content.Context
import android.net.Uri

/**
 * Whether the content at [uri] is an image or a PDF (its MIME type, as its provider gives it),
 * the kinds of document the upload screens accept.
 */
fun Context.y(uri: Uri): Boolean {
    val type = contentResolver.getType(uri) ?: return false
    return type.startsWith("image/") || type == "application/pdf"
}
