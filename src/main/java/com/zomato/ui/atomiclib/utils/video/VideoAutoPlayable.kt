package com.zomato.ui.atomiclib.utils.video

/**
 * Marks snippet data whose video may start playing on its own; lists pick such items out by type
 * and mute callbacks name the item they refer to.
 */
interface VideoAutoPlayable
