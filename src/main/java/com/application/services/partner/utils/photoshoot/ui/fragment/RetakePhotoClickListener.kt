/*
 * Sets the preview fragment's isInitialized flag, then hands the second view to its clickHandler.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import android.view.View

internal class RetakePhotoClickListener(private val fragment: PhotoPreviewFragment) :
    (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        // With the flag set, the next save or confirm click stores the shown bitmap instead of
        // compressing or editing.
        fragment.isInitialized = true
        fragment.clickHandler.onClick(p2)
    }
}
