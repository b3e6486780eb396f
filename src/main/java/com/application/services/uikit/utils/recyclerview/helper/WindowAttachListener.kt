/*
 * Callbacks for a view attaching to and detaching from a window.
 */
package com.application.services.uikit.utils.recyclerview.helper

interface WindowAttachListener {
    fun onAttachToWindow()
    fun onDetachFromWindow()
}
