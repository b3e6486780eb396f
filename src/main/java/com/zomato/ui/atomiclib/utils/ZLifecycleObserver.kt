/*
 * Relays androidx Lifecycle events to one LifecycleListener that is held only weakly, so a
 * collected listener simply stops receiving calls. addObserver replaces any earlier listener
 * rather than adding to it.
 */
package com.zomato.ui.atomiclib.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

class ZLifecycleObserver : LifecycleObserver, LifecycleRegistrar {
    @JvmField
    var handler: WeakReference<LifecycleListener>? = null
    @JvmField
    var lifecycle: WeakReference<Lifecycle>? = null

    override fun addObserver(handler: LifecycleListener) {
        this.handler = WeakReference(handler)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        handler?.get()?.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        handler?.get()?.onStop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        handler?.get()?.onPause()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        handler?.get()?.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {

        // The caller must set lifecycle for this observer to unregister here. The reference is
        // cleared before the listener's onDestroy runs.
        lifecycle?.get()?.removeObserver(this)
        lifecycle = null
        handler?.get()?.onDestroy()
    }
}
