package com.zomato.android.zcommons.fragment.helper

/**
 * Implemented by a parent that can hide and show its own chrome when a child page asks it to.
 */
interface VisibilityHelper {
    fun hide()
    fun show()
}
