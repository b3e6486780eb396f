package com.application.services.uikit.utils

import android.view.View

/**
 * Sets a click listener that ignores taps coming faster than DebouncedOnClickListener's interval.
 */
fun View.setOnDebouncedClickListener(onClick: (View) -> Unit) {
    setOnClickListener(object : DebouncedOnClickListener() {
        override fun onDebouncedClick(clickedView: View) {
            onClick(clickedView)
        }
    })
}

/**
 * The two-view form: the clicked view is passed as both the worker and the target view, as in
 * setDebouncedClick.
 */
fun View.setOnDebouncedClickListener(listener: (View, View) -> Unit) {
    setOnClickListener(object : DebouncedOnClickListener() {
        override fun onDebouncedClick(clickedView: View) {
            listener(clickedView, clickedView)
        }
    })
}

@JvmName("setOnDebouncedClickListenerOf")
fun setOnDebouncedClickListener(view: View?, listener: (View, View) -> Unit) {
    view?.setOnDebouncedClickListener(listener)
}
