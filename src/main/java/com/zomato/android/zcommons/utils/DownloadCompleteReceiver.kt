package com.zomato.android.zcommons.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zomato.android.zcommons.baseinterface.NavigationBarConfig

/**
 * Listens for DOWNLOAD_COMPLETE while a sheet that downloads and shares a file is resumed. When a
 * download finishes, the sheet's button loaders are stopped and the downloaded file is offered to
 * the share sheet through the host.
 */
class DownloadCompleteReceiver(private val host: VisibilityCalculator) : BroadcastReceiver() {

    /**
     * The sheet hosting the receiver.
     */
    interface VisibilityCalculator {
        fun hideBottomButtons()
        fun startActivitySafely(intent: Intent)
        fun getNavigationBarConfig(): NavigationBarConfig
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent?.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
        host.hideBottomButtons()
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        if (downloadId == -1L) return
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return
        val fileUri = downloadManager.getUriForDownloadedFile(downloadId) ?: return
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = downloadManager.getMimeTypeForDownloadedFile(downloadId) ?: "*/*"
            putExtra(Intent.EXTRA_STREAM, fileUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        host.startActivitySafely(Intent.createChooser(shareIntent, null))
    }
}
