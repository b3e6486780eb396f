/*
 * Sets the player volume to 0 when muted and 1 otherwise; with no player, nothing happens.
 */
package com.application.services.partner.ui.fragments.stories

class SingleStoryVolumeAction(private val fragment: SingleStoryFragment) : Function1<Boolean, Unit> {
    override fun invoke(isMuted: Boolean) {
        fragment.player?.volume = if (isMuted) 0f else 1f
    }
}
