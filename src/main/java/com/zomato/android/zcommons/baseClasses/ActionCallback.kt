package com.zomato.android.zcommons.baseClasses

/**
 * Implemented by a bottom sheet that decides for itself whether the sheets opened over it are
 * dismissed when an action closes them: shouldSkipDismiss true keeps this sheet open.
 */
interface ActionCallback {
    fun shouldSkipDismiss(): Boolean
}
