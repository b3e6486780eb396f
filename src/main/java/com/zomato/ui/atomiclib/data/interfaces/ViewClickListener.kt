package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

/**
 * Receives a click on a view.
 */
interface ViewClickListener {
    fun onClick(view: View?)
}
