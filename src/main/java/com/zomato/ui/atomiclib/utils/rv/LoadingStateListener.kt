/*
 * Receives the new refreshing state as a boolean when it changes.
 */
package com.zomato.ui.atomiclib.utils.rv

interface LoadingStateListener {
    fun onLoadingStateChanged(isRefreshing: Boolean)
}
