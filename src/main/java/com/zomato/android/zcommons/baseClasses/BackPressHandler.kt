/*
 * Contract for components that may consume a back press, reporting whether they did so.
 */
package com.zomato.android.zcommons.baseClasses

interface BackPressHandler {
    fun handleBackPress(): Boolean
}
