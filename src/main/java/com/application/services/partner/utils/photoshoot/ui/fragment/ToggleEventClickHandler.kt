/*
 * Click callback that sets the camera view model's save-result value to true, if the view model
 * exists.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import android.view.View

class ToggleEventClickHandler(private val fragment: CameraFragment) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        fragment.viewModel?.saveResult?.value = true
    }

}
