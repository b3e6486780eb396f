package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

/**
 * The player setup preset ([PlayerConfigPreset]), under the name the type-50 video model gives
 * it.
 */
typealias PlayerConfig = PlayerConfigPreset
