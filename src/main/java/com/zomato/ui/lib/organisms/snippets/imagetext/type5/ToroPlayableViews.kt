package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import android.view.View
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayable

/** The view the player draws in ([ToroPlayable.getPlayerView]); a player being attached always has one. */
internal val ToroPlayable.playerView: View
    get() = requireNotNull(getPlayerView())
