package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListenerWrapper

/**
 * The controls listener that forwards every event to the player container's listener, under the
 * name the res card type 14 video view uses.
 */
typealias ViewModelControlsListener = VideoControlsListenerWrapper
