package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

/**
 * The app's player host ([PlayerHost], the shared ZExoPlayerManager), under the name the mast
 * head video releases it by.
 */
typealias ExoPlayerProvider = PlayerHost
