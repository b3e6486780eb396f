package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.view.View

/**
 * The control views of a video snippet that its view model shows and hides together.
 */
class ControlsViewBundle(
    val controlsViewGroup: View?,
    val rewindIcon: View?,
    val forwardIcon: View?,
)
