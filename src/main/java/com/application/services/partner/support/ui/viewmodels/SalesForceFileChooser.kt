package com.application.services.partner.support.ui.viewmodels

import android.content.Intent
import com.application.services.partner.utils.FileHelper

/**
 * The attachment chooser for callers without a view model at hand: the same intent as
 * SalesForceViewModel.createFileChooserIntent (images, PDFs, videos and the FileHelper types when
 * [mimeTypes] is null).
 */
fun SalesForceViewModel.Companion.createFileChooserIntent(mimeTypes: Array<String>?): Intent {
    val allTypes = arrayOf(
        "image/*",
        "application/pdf",
        "video/*",
        *FileHelper.EXTRA_MIME_TYPES,
        *FileHelper.OTHER_MIME_TYPES
    )
    return Intent(Intent.ACTION_GET_CONTENT)
        .setType("*/*")
        .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes ?: allTypes)
        .addCategory(Intent.CATEGORY_OPENABLE)
}
