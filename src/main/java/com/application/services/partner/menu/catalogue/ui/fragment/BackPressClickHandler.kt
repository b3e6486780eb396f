/*
 * Two-view click callback that ignores both views and triggers the host activity's back press, if
 * still attached.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View

class BackPressClickHandler(private val fragment: MenuPhotoPreviewFragment) :
    Function2<View, View, Unit> {
    override fun invoke(view1: View, view2: View) {
        fragment.activity?.onBackPressed()
    }
}
