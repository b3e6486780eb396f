package com.zomato.ui.atomiclib.utils.video.ztorohelper

import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayable

/**
 * The playable a view model drives through a bare [PlayerView] (no list container): the player
 * helper renders into [view]; the other steps keep ToroPlayable's defaults.
 */
class PlayerViewContainer(private val view: PlayerView) : ToroPlayable {
    override fun getPlayerView(): PlayerView = view

    /** Detaches the player from the view, so the view holds no released player. */
    override fun release() {
        view.player = null
    }
}
