package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

/**
 * The player configuration, known to its Kotlin users under this name too.
 */
typealias Config = ExoPlayerWrapper.Config
