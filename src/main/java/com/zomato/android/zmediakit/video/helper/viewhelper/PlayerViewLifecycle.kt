/*
 * Contract for player views that react both to window attach and detach and to an observed
 * Lifecycle.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer

interface PlayerViewLifecycle : AttachAwareViewRenderer, LifecycleObserver {
    fun observeLifecycle(lifecycle: Lifecycle)
}
