/*
 * Signals a generic icon press by posting an empty fragment result under "generic_icon_pressed" to
 * the parent fragment manager.
 */
package com.application.services.partner.utils

import android.os.Bundle
import android.view.View

class GenericIconClickListener(
    private val fragment: VideoFragment,
) : (View, View) -> Unit {
    override fun invoke(
        view: View,
        video: View,
    ) {
        fragment.parentFragmentManager.setFragmentResult("generic_icon_pressed", Bundle())
    }
}
