/*
 * Callback that puts a drawable on the end side of an HPIconTextView, clears the other sides, then
 * calls onCompoundDrawablesSet.
 */
package com.elsavo.app.hpuikit.atom

import android.graphics.drawable.Drawable

class EndDrawableApplier(
    private val view: HPIconTextView
) : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
        view.onCompoundDrawablesSet()
    }
}
