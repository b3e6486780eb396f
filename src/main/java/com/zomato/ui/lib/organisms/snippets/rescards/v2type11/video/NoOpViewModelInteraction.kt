package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.NoOpVideoControls

/**
 * The controls listener that ignores every event, under the name the res card type 11 video view
 * uses when the container has no listener.
 */
typealias NoOpViewModelInteraction = NoOpVideoControls
