package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.net.Uri
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener

/**
 * Reads through [upstream] and tells [onOpen] once a source is opened and [onClose] once it is
 * closed.
 */
class CallbackDataSource(
    private val upstream: DataSource,
    private val onOpen: () -> Unit,
    private val onClose: () -> Unit,
) : DataSource {

    override fun addTransferListener(transferListener: TransferListener) {
        upstream.addTransferListener(transferListener)
    }

    override fun open(dataSpec: DataSpec): Long {
        val length = upstream.open(dataSpec)
        onOpen()
        return length
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int = upstream.read(buffer, offset, length)

    override fun getUri(): Uri? = upstream.uri

    override fun getResponseHeaders(): Map<String, List<String>> = upstream.responseHeaders

    override fun close() {
        try {
            upstream.close()
        } finally {
            onClose()
        }
    }

    class Factory(
        private val upstream: DataSource.Factory,
        private val onOpen: () -> Unit,
        private val onClose: () -> Unit,
    ) : DataSource.Factory {
        override fun createDataSource(): DataSource = CallbackDataSource(upstream.createDataSource(), onOpen, onClose)
    }
}
