/*
 * Shows the activity's clear button for true and sets it to GONE for false; a null value throws.
 */
package com.zeus.ui

import android.view.View

class ClearButtonVisibility(private val activity: ZeusActivity) : (Boolean?) -> Unit {

    override fun invoke(visible: Boolean?) {
        val clearButton = activity.clearButton
        val v = if (visible!!) View.VISIBLE else View.GONE
        clearButton.visibility = v
    }
}
