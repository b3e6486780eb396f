/*
 * Copies the player controller's visibility onto the fragment's content group, header and
 * subtitle, so they show and hide with the controls. A null binding skips all three.
 */
package com.application.services.partner.utils

import androidx.media3.ui.PlayerView

class VideoFragmentVisibilityListener(
    private val fragment: VideoFragment,
) : PlayerView.ControllerVisibilityListener {
    override fun onVisibilityChanged(visibility: Int) {
        fragment.binding?.contentGroup?.visibility = visibility
        fragment.binding?.headerView?.visibility = visibility
        fragment.binding?.subtitleText?.visibility = visibility
    }
}
