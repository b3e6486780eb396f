package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

/**
 * The app's player host ([PlayerHost], the shared ZExoPlayerManager), under the name the image
 * text snippets release it by.
 */
typealias ExoPlayerManager = PlayerHost
