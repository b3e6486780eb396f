package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Marks a list holder that plays its snippet's video itself; the container drives it through
 * the player calls (ToroPlayable) the holder implements.
 */
interface PlaybackViewHolder
