/*
 * Starts file downloads through the system DownloadManager. startDownload checks the request
 * first: with no activity, or when AppUtils.isSuspiciousInstall reports true, it downloads nothing
 * and returns -1. In the second case it also shows a warning dialog and tracks an analytics event.
 * Otherwise it prepares the folder and hands off to enqueueDownload, which builds the request and
 * returns the DownloadManager id, or null when the download service cannot be obtained.
 */
package com.application.services.partner.utils.downloader

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.DialogDismisser
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.play.core.splitinstall.l0

class ZFileDownloader {
    companion object {
        @JvmStatic
        fun startDownload(
            url: String?,
            activity: Activity?,
            directory: String? = "downloads",
            fileName: String? = null
        ): Long? {
            return if (activity != null) {
                val errorMessage = AppContextHolder.getString(R.string.download_fail)
                if (AppUtils.isSuspiciousInstall(activity)) {
                    MaterialDialog(
                        activity,
                        AppContextHolder.getString(R.string.app_clone),
                        errorMessage
                    ).apply {
                        setIcon(AppContextHolder.getString(R.string.iconfont_exclamation_new))
                        setBackgroundColor(AppContextHolder.getColor(R.color.sushi_red_500))
                        // The positive button just dismisses the dialog; no download is started
                        // from it.
                        setPositiveButton(AppContextHolder.getString(R.string.okay), listener = DialogDismisser(this))
                        show()
                        AnalyticsEvent(
                            "app_clone_warning_dialog_impression",
                            arrayOf(
                                errorMessage,
                                PartnerSettings.getResId(),
                                PartnerSettings.getUserId(),
                                "6.0.3",
                                Build.MANUFACTURER,
                                Build.MODEL,
                                "SDK: ${Build.VERSION.SDK_INT}",
                                "Android: ${Build.VERSION.RELEASE}"
                            )
                        ).track()
                    }
                    -1L
                } else {
                    // The instance is built only for the folder creation its constructor performs,
                    // and is then discarded.
                    DownloadDirectory(
                        activity,
                        directory ?: "downloads"
                    )
                    // Any exception from parsing or enqueuing is logged and turned into -1, so
                    // callers get -1 instead of a crash.
                    try {
                        enqueueDownload(
                            context = activity,
                            url = url,
                            fileName = fileName
                        )
                    } catch (e: Exception) {
                        l0.J("MerchantLogger", "Error occured", e)
                        -1L
                    }
                }
            } else {
                -1L
            }
        }

        @JvmStatic
        fun enqueueDownload(
            context: Context,
            url: String?,
            fileName: String? = null
        ): Long? {
            val trimmedUrl = url?.trim()?.toString()

            val uri = Uri.parse(trimmedUrl)

            val request = DownloadManager.Request(uri)
            // Wi-Fi or mobile data may carry the download, including roaming and metered
            // connections.
            request.setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI
                        or DownloadManager.Request.NETWORK_MOBILE
            )
            request.setAllowedOverRoaming(true)
            request.setAllowedOverMetered(true)
            request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            )
            // The guessed name comes from the untrimmed url. It serves as the title fallback and
            // as the source of the file extension.
            val uriString = URLUtil.guessFileName(url, null, null)
            // A null fileName falls back to the guessed name, but a blank one is still used as the
            // title.
            request.setTitle(fileName ?: uriString)
            request.setMimeType(
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(uriString)
                )
            )
            request.setVisibleInDownloadsUi(true)
            // A non-blank fileName gets the url's extension appended. For example, fileName report
            // with a url ending in a.pdf is saved as report.pdf. Otherwise the url's last path
            // segment becomes the file name.
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                fileName
                    ?.takeIf { it.isNotBlank() }
                    ?.let { "$it." + MimeTypeMap.getFileExtensionFromUrl(uriString) }
                    ?: uri.lastPathSegment
            )
            // The as? cast yields null when the service is not a DownloadManager, and the method
            // then returns null without enqueuing anything.
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
            return downloadManager?.enqueue(request)
        }
    }
}
