package com.zomato.android.zcommons.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Listens for DOWNLOAD_COMPLETE while a listing screen is resumed. When a download finishes, the
 * host is told so, and the downloaded file is offered to the share sheet through the host.
 */
class NetworkReceiver(private val callback: Callback) : BroadcastReceiver() {

    /**
     * The screen hosting the receiver.
     */
    interface Callback {
        fun startIntent(intent: Intent)
        fun onFinished()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent?.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
        callback.onFinished()
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        if (downloadId == -1L) return
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return
        val fileUri = downloadManager.getUriForDownloadedFile(downloadId) ?: return
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = downloadManager.getMimeTypeForDownloadedFile(downloadId) ?: "*/*"
            putExtra(Intent.EXTRA_STREAM, fileUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        callback.startIntent(Intent.createChooser(shareIntent, null))
    }
}
