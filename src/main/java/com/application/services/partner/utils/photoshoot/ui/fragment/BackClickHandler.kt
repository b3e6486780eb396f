/*
 * Ignores both views and triggers back navigation on the camera fragment's host activity, if the
 * fragment is attached.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import android.view.View

class BackClickHandler(private val fragment: CameraFragment) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        fragment.activity?.onBackPressed()
    }

}
