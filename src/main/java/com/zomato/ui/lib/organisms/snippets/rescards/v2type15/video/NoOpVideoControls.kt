package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener

/**
 * Controls listener for a card whose container gives no interaction: every event is ignored.
 */
class NoOpVideoControls : VideoControlsListener
