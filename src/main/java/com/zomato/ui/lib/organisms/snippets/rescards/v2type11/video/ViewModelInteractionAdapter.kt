package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListenerWrapper

/**
 * The controls listener that forwards every event to the player container's listener, under the
 * name the res card type 11 video view uses.
 */
typealias ViewModelInteractionAdapter = VideoControlsListenerWrapper
