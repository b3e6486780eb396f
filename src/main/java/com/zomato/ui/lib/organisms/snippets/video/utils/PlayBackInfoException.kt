package com.zomato.ui.lib.organisms.snippets.video.utils

/**
 * A custom exception for Media playback.
 */
class PlayBackInfoException(message: String, cause: Throwable) : Exception(message, cause)
