package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Marks a list holder that hosts a video player; the player calls come from the playable it
 * delegates to.
 */
interface PlayableHolder
