package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.content.Context
import android.net.Uri
import android.os.Handler
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.LoopingMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener

/**
 * Builds the media source of a video uri for a player.
 */
interface MediaSourceBuilder {
    /**
     * [extension], when not empty, tells the type of the media in place of the uri's own.
     */
    fun createMediaSource(
        context: Context,
        uri: Uri,
        extension: String?,
        handler: Handler?,
        manifestDataSourceFactory: DataSource.Factory,
        mediaDataSourceFactory: DataSource.Factory,
        listener: MediaSourceEventListener?,
    ): MediaSource

    companion object {
        /**
         * Reads the media type from the extension or the uri (DASH, HLS, SmoothStreaming or a
         * plain file) and loads the media through the media data source factory.
         */
        @JvmField
        val DEFAULT: MediaSourceBuilder = object : MediaSourceBuilder {
            override fun createMediaSource(
                context: Context,
                uri: Uri,
                extension: String?,
                handler: Handler?,
                manifestDataSourceFactory: DataSource.Factory,
                mediaDataSourceFactory: DataSource.Factory,
                listener: MediaSourceEventListener?,
            ): MediaSource {
                val type = if (extension.isNullOrEmpty()) Util.inferContentType(uri) else Util.inferContentTypeForExtension(extension)
                val mimeType = when (type) {
                    C.CONTENT_TYPE_DASH -> MimeTypes.APPLICATION_MPD
                    C.CONTENT_TYPE_HLS -> MimeTypes.APPLICATION_M3U8
                    C.CONTENT_TYPE_SS -> MimeTypes.APPLICATION_SS
                    else -> null
                }
                val mediaItem = MediaItem.Builder().setUri(uri).setMimeType(mimeType).build()
                val mediaSource = DefaultMediaSourceFactory(mediaDataSourceFactory).createMediaSource(mediaItem)
                if (handler != null && listener != null) {
                    mediaSource.addEventListener(handler, listener)
                }
                return mediaSource
            }
        }

        /**
         * The [DEFAULT] source played over and over, for videos that loop until stopped.
         */
        @JvmField
        val LOOPING: MediaSourceBuilder = object : MediaSourceBuilder {
            override fun createMediaSource(
                context: Context,
                uri: Uri,
                extension: String?,
                handler: Handler?,
                manifestDataSourceFactory: DataSource.Factory,
                mediaDataSourceFactory: DataSource.Factory,
                listener: MediaSourceEventListener?,
            ): MediaSource = LoopingMediaSource(
                DEFAULT.createMediaSource(context, uri, extension, handler, manifestDataSourceFactory, mediaDataSourceFactory, listener)
            )
        }
    }
}
