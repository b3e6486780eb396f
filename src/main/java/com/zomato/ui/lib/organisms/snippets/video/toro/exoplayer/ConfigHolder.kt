package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.content.Context
import android.net.Uri
import android.os.Handler
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener

/**
 * The media source builder of a player config made for one snippet: it builds the sources as
 * [MediaSourceBuilder.DEFAULT] does and holds the snippet's [config].
 */
class ConfigHolder(val config: ExoMediaSourceConfig) : MediaSourceBuilder {
    override fun createMediaSource(
        context: Context,
        uri: Uri,
        extension: String?,
        handler: Handler?,
        manifestDataSourceFactory: DataSource.Factory,
        mediaDataSourceFactory: DataSource.Factory,
        listener: MediaSourceEventListener?,
    ): MediaSource = MediaSourceBuilder.DEFAULT.createMediaSource(
        context, uri, extension, handler, manifestDataSourceFactory, mediaDataSourceFactory, listener
    )
}
