/*
 * Ignores both views and triggers back navigation on the photo-selection fragment's activity; a
 * detached fragment makes it a no-op.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import android.view.View

class BackPressClickHandler(private val fragment: SelectPhotoFragment) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        fragment.activity?.onBackPressed()

    }

}
