package com.zomato.ui.atomiclib.data.action

/**
 * Told when an API action has finished.
 */
interface CompletionListener {
    fun onComplete()
}
