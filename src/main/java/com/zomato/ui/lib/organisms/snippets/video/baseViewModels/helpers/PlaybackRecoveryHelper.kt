package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper

/**
 * Moves a broken playback over to a new player helper.
 */
interface PlaybackRecoveryHelper {
    fun recoverPlayback(helper: ZExoPlayerViewHelper)
}
