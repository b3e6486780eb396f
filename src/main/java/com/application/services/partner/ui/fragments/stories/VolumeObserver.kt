/*
 * Mutes the stories player when the value is true and sets full volume when false. If there is no
 * player, it does nothing.
 */
package com.application.services.partner.ui.fragments.stories

class VolumeObserver(private val storiesFragment: StoriesFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {

        storiesFragment.player?.apply {
            volume = if (it)
                0F else 1F
        }

    }
}
