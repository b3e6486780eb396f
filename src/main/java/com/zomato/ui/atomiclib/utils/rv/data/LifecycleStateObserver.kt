package com.zomato.ui.atomiclib.utils.rv.data

import androidx.lifecycle.Lifecycle

/**
 * A view that follows its host's lifecycle: it is told each lifecycle event, and the state it
 * should act on (a carousel passes its own state to the page in view and a lower one to the rest).
 */
interface LifecycleStateObserver {
    fun onLifecycleEvent(lifeCycleEvent: Lifecycle.Event)

    fun onLifecycleStateChanged(lifeCycleState: Lifecycle.State)
}
