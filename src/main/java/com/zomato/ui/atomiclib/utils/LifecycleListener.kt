/*
 * Callbacks for the five start-to-destroy lifecycle stages, called by the lifecycle owner.
 */
package com.zomato.ui.atomiclib.utils

interface LifecycleListener {
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
}
