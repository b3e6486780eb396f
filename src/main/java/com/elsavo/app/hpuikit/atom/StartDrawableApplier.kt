/*
 * Callback that puts a drawable on the start side of an HPIconTextView, clears the other sides,
 * then calls onCompoundDrawablesSet.
 */
package com.elsavo.app.hpuikit.atom

import android.graphics.drawable.Drawable

class StartDrawableApplier(
    private val view: HPIconTextView
) : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        view.onCompoundDrawablesSet()
    }
}
