package com.zomato.android.zcommons.baseClasses

/**
 * A sheet that can refuse to be closed when the page dismisses its open bottom sheets: while
 * [isBlocking] is true it stays in place.
 */
interface DismissGuard {
    fun isBlocking(): Boolean
}
