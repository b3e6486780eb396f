/*
 * Static file helpers: copying between content URIs, finding an extension from a path or URL, and
 * starting an order image download with a toast once it begins.
 */
package com.application.services.partner.utils

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.R
import com.application.services.partner.utils.downloader.ZFileDownloader
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

object FileUtils2 {
    @JvmStatic
    fun copyFile(pathFrom: Uri, pathTo: Uri) {
        // The output stream is opened only if the input stream opens. If either is null, nothing
        // is copied and no error is raised, and use closes both streams.
        AppContextHolder.mContext.contentResolver.openInputStream(pathFrom)?.use { fis ->
            AppContextHolder.mContext.contentResolver.openOutputStream(pathTo)?.use { fos ->
                val buf = ByteArray(1024)
                var len: Int
                while (fis.read(buf).also { len = it } > 0) {
                    fos.write(buf, 0, len)
                }
            }
        }
    }

    @JvmStatic
    fun getFileExtension(it: String?, dot: Boolean): String {
        if (it.isNullOrBlank()) return ""
        // Tries MimeTypeMap first, then the text after the last dot, then an empty string. For
        // example, "photo.jpg" gives "jpg", or ".jpg" when dot is true, and a name with no dot
        // gives "." when dot is true.
        val ext =
            MimeTypeMap.getFileExtensionFromUrl(it)!!.takeIf { it.isNullOrBlank().not() }
                ?: it.substringAfterLast('.', "")
        return if (dot) {
            ".$ext"
        } else {
            ext
        }
    }

    @JvmStatic
    fun downloadOrderImages(activity: FragmentActivity?, h: Pair<String, String>?) {
        if (h != null) {
            val downloadId = ZFileDownloader.startDownload(
                h.first,
                activity,
                "acme_order_instruction_images",
                h.second
            )
            // A null or non-positive id means no download began, so no toast is shown; a null
            // activity also skips the toast.
            if (downloadId != null && downloadId.toLong() > 0L) {
                activity?.apply {
                    showShortToast(AppContextHolder.mContext.getString(R.string.downloading_started) + ". " + AppContextHolder.mContext.getString(R.string.view_from_notifcations))
                }
            }
        }
    }
}
