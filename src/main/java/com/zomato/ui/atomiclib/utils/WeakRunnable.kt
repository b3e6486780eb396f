/*
 * Calls handleClick on a weakly held handler, doing nothing once it has been collected.
 */
package com.zomato.ui.atomiclib.utils

import java.lang.ref.WeakReference

class WeakRunnable<T : V3Type60ClickHandler>(viewWeakRef: WeakReference<T>) : Runnable {

    private val viewRef = viewWeakRef

    override fun run() {
        viewRef.get()?.handleClick()
    }
}
