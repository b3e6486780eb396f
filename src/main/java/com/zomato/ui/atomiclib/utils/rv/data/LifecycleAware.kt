/*
 * Interface whose addLifecycleObserver takes a Lifecycle.State and whose removeLifecycleObserver
 * takes a Lifecycle.Event.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import androidx.lifecycle.Lifecycle
import java.io.Serializable

interface LifecycleAware : Serializable {
    fun addLifecycleObserver(lifecycleObserver: Lifecycle.State)
    fun removeLifecycleObserver(lifecycleObserver: Lifecycle.Event)
}
