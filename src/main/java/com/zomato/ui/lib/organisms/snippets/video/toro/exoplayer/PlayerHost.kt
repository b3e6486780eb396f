package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.content.Context
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerManager

/**
 * Holds the application context the players are made with, and one player wrapper for each
 * configuration in use.
 */
abstract class PlayerHost(context: Context) {

    @JvmField
    val context: Context = context.applicationContext ?: context

    /**
     * The user agent of the players' HTTP requests.
     */
    val userAgent: String = Util.getUserAgent(this.context, this.context.packageName)

    /**
     * The wrapper made for each configuration, so equal configurations share one.
     */
    val creators = HashMap<ExoPlayerWrapper.Config, ExoPlayerWrapper>()

    private var defaultConfig: ExoPlayerWrapper.Config? = null

    /**
     * The configuration used when a caller asks for none: tracked bandwidth, default load control
     * and media sources.
     */
    fun defaultConfig(): ExoPlayerWrapper.Config =
        defaultConfig ?: ExoPlayerWrapper.Config(
            meter = ExoPlayerWrapper.Config.Meter(TrackingBandwidthMeter(DefaultBandwidthMeter.Builder(context).build())),
        ).also { defaultConfig = it }

    fun getDefaultConfig(): ExoPlayerWrapper.Config = defaultConfig()

    /** The configuration the players are made with when none is asked for ([defaultConfig]). */
    fun config(): ExoPlayerWrapper.Config = defaultConfig()

    /** The player wrapper for [config] ([getCreator]), which a video's helper makes its players with. */
    fun createPlayer(config: ExoPlayerWrapper.Config): ExoPlayerWrapper = getCreator(config)

    /** The wrapper for [config] ([getCreator]), under the name the video view models ask by. */
    fun createFactory(config: ExoPlayerWrapper.Config): ExoPlayerWrapper = getCreator(config)

    /**
     * The wrapper for [config], made on first use.
     */
    fun getCreator(config: ExoPlayerWrapper.Config): ExoPlayerWrapper =
        creators.getOrPut(config) { ExoPlayerAdapter(this, config) }

    fun createWrapper(config: ExoPlayerWrapper.Config): ExoPlayerWrapper = getCreator(config)

    /**
     * Drops the wrappers made so far; the next request makes a new one.
     */
    fun cleanUp() {
        creators.clear()
    }

    /** Lets go of the players' wrappers ([cleanUp]), as a screen leaving its videos does. */
    fun release() = cleanUp()

    /** Lets go of every player wrapper ([cleanUp]), as a destroyed screen does. */
    fun releaseAll() = cleanUp()

    companion object {
        fun getInstance(context: Context): PlayerHost = ZExoPlayerManager.getInstance(context)

        /** The shared host, under the name the story screens clean the player cache up by. */
        fun with(context: Context?): PlayerHost = ZExoPlayerManager.getInstance(context)
    }
}
