package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

/**
 * The callback that recovers playback once the network is back, known to the view model under this
 * name too.
 */
typealias NetworkRecoveryCallback = ConnectivityCallback
