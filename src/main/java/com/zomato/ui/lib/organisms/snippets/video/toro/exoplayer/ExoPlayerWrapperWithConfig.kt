package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

/**
 * The player wrapper that keeps the configuration it was built from, known to the view helper
 * under this name.
 */
typealias ExoPlayerWrapperWithConfig = ExoPlayerAdapter
