package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/**
 * The wrapper that passes every controls event on to another listener, known to callers under this
 * name too.
 */
typealias VideoControlsAdapter = VideoControlsListenerWrapper
