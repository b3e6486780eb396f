/*
 * Calls an optional callback once, when the owner's lifecycle is destroyed.
 */
package com.application.services.partner.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class LifecycleCleanupObserver(
    private val owner: LifecycleOwner,
    callback: ActionCallback?
) : LifecycleObserver {
    private val callback: ActionCallback? = callback

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Removing itself before the callback runs means this observer receives no later lifecycle
        // events.
        owner.lifecycle.removeObserver(this)
        callback?.execute()
    }
}
