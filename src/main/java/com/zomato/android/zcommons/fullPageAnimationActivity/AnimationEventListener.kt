package com.zomato.android.zcommons.fullPageAnimationActivity

import androidx.lifecycle.Observer

/**
 * Listens to the full page animation's updates (FormUpdateEvent) while a form sheet is shown, and
 * keeps the latest one.
 */
class AnimationEventListener : Observer<Any?> {

    var lastEvent: Any? = null
        private set

    override fun onChanged(value: Any?) {
        lastEvent = value
    }
}
