package com.application.services.uikit.video.exoplayer

import android.content.Context
import android.net.Uri

/**
 * Creates the screens' ExoPlayables. Reached as ExoPlayableFactory.create(context).build()
 * .createPlayable(uri) or ExoPlayableFactory.getInstance(context).getPlayableBuilder().build(uri).
 */
class ExoPlayableFactory private constructor(private val context: Context) {

    fun build(): ExoPlayableFactory = this

    fun createPlayable(uri: Uri): Playable = ExoPlayable(context, uri)

    fun getPlayableBuilder(): PlayableBuilder = PlayableBuilder(context)

    /** Builds a Playable for a video uri. */
    class PlayableBuilder(private val context: Context) {
        fun build(uri: Uri): Playable = ExoPlayable(context, uri)
    }

    companion object {
        @JvmStatic
        fun create(context: Context): ExoPlayableFactory = ExoPlayableFactory(context.applicationContext)

        @JvmStatic
        fun getInstance(context: Context): ExoPlayableFactory = create(context)
    }
}
