package com.application.services.partner.ui.fragments

import android.view.View

/**
 * View click listener that runs the given action, if any, ignoring the clicked view.
 */
class ClickCallbackListener(private val action: (() -> Unit)?) : View.OnClickListener {
    override fun onClick(v: View?) {
        action?.invoke()
    }
}
