/*
 * Relays resume, pause, destroy, start and stop events from any lifecycle it observes to one
 * listener. The listener is held in a companion field, so every forwarder instance shares it, and
 * replacing it redirects the events of all of them.
 */
package com.zomato.ui.lib.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zomato.ui.atomiclib.utils.LifecycleListener
import java.lang.ref.WeakReference

/**
 * Lifecycle observer that forwards lifecycle events to a weakly referenced listener.
 */
class LifecycleForwarder : LifecycleObserver {
    
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Events are dropped without notice when target is unset or its listener has been garbage
        // collected.
        target?.get()?.onResume()
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        target?.get()?.onPause()
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        target?.get()?.onDestroy()
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        target?.get()?.onStart()
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        target?.get()?.onStop()
    }
    
    companion object {
        /**
         * Weakly held listener that receives the forwarded events.
         */
        @JvmField
        var target: WeakReference<LifecycleListener>? = null
    }
}
