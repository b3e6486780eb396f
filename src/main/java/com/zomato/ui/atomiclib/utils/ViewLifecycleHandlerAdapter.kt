/*
 * Implements LifecycleListener's start, stop, pause, resume and destroy callbacks as final no-ops
 * that subclasses cannot override.
 */
package com.zomato.ui.atomiclib.utils

open class ViewLifecycleHandlerAdapter : LifecycleListener {
    final override fun onStart() {}

    final override fun onStop() {}

    final override fun onDestroy() {}

    final override fun onPause() {}

    final override fun onResume() {}
}
