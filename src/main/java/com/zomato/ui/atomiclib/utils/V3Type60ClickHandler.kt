package com.zomato.ui.atomiclib.utils

/**
 * A view that handles a click posted to it later, through a WeakRunnable.
 */
interface V3Type60ClickHandler {
    fun handleClick()
}
