/*
 * Contract for objects that run a retry when onRetry is called.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface Retryable {
    fun onRetry()
}
