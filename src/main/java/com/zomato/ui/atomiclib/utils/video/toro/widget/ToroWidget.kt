package com.zomato.ui.atomiclib.utils.video.toro.widget

/**
 * Marks a playable view or holder that hosts its own player widget; Common.isPlayableVisible
 * treats it as visible while its item view is attached.
 */
interface ToroWidget
