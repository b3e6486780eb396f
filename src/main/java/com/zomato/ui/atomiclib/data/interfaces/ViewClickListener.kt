package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

/**
 * Receives a click on a view.
 */
fun interface ViewClickListener {
    fun onClick(view: View?)
}
