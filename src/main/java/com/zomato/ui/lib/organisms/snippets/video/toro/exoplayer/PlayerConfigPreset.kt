package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

/**
 * A ready-made player setup a video view model asks its player config for; DEFAULT keeps the
 * config as it is built.
 */
enum class PlayerConfigPreset {
    DEFAULT
}
