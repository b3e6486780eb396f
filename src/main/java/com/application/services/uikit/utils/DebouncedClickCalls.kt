package com.application.services.uikit.utils

import android.view.View

/**
 * setDebouncedClick in the form that takes the view first, as setOnDebouncedClickListener(view,
 * listener) does; a null view is left without a listener.
 */
@JvmName("setDebouncedClickOf")
fun setDebouncedClick(view: View?, listener: (View, View) -> Unit) {
    view?.setDebouncedClick(listener)
}

/** The view-first form for a handler that does not need the clicked view. */
@JvmName("setDebouncedClickOfView")
fun setDebouncedClick(view: View?, onClick: () -> Unit) {
    view?.setDebouncedClick(onClick)
}
