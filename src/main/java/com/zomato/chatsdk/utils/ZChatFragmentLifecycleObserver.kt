package com.zomato.chatsdk.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zomato.ui.atomiclib.utils.LifecycleListener
import com.zomato.ui.atomiclib.utils.LifecycleRegistrar
import java.lang.ref.WeakReference

/**
 * Observes the chat fragment's view lifecycle and forwards its events to the one registered
 * listener. Both the listener and the lifecycle are held weakly, so neither is kept alive by it.
 */
class ZChatFragmentLifecycleObserver : LifecycleObserver, LifecycleRegistrar {
    var listenerRef: WeakReference<LifecycleListener>? = null
    var lifecycleRef: WeakReference<Lifecycle>? = null

    override fun addObserver(observer: LifecycleListener) {
        // Only one listener is kept; each call replaces the previous one.
        listenerRef = WeakReference(observer)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        listenerRef?.get()?.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        listenerRef?.get()?.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        listenerRef?.get()?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        listenerRef?.get()?.onStop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The observer leaves the destroyed view's lifecycle before the listener hears of it.
        lifecycleRef?.get()?.removeObserver(this)
        lifecycleRef = null
        listenerRef?.get()?.onDestroy()
    }
}
