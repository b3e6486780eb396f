package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

/**
 * The shared player host, under the name the story screens clean the player cache up by.
 */
typealias ExoCacheManager = PlayerHost
