package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

/**
 * The crystal video snippet's playback observer (the video model's event listener: first frame,
 * pause, end), under the name the snippet builds it by.
 */
internal typealias CrystalVideoPlaybackObserver = CrystalVideoEventListener
