package com.application.services.partner.utils.photoshoot.ui.fragment

import android.view.View
import com.application.services.partner.databinding.ContentStateBinding

/**
 * The flash icon (titleText in this binding): switches the capture flash on or off.
 */
class FlashToggleListener(
    private val fragment: CameraFragment,
    private val binding: ContentStateBinding
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        fragment.toggleFlash()
    }
}
