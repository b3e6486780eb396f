/*
 * Forwards a two-view click to the host activity as a back press, and does nothing when the
 * fragment is detached.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import android.view.View

internal class BackPressClickListener(private val fragment: PhotoPreviewFragment) :
    (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        fragment.activity?.onBackPressed()
    }
}
