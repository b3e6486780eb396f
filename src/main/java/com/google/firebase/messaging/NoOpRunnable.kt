package com.google.firebase.messaging

/**
 * The search bar's debounced query ([kind] 17, [target] the VSearchBar, [payload] the text typed
 * last). The bar keeps no text listener (VSearchBar.OnTextChangeListener declares no callback), so
 * running it hands the query to no one.
 */
class NoOpRunnable(private val kind: Int, private val target: Any, private val payload: Any?) : Runnable {
    override fun run() {}
}
