/*
 * Something observers of the LifecycleListener callbacks can register with.
 */
package com.zomato.ui.atomiclib.utils

interface LifecycleRegistrar {
    fun addObserver(observer: LifecycleListener)
}
