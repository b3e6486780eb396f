package com.application.services.partner.utils.photoshoot.ui.fragment

import android.view.View
import com.application.services.partner.databinding.ContentStateBinding

/**
 * The capture button: takes the photo unless a capture is already running (its progress bar,
 * viewLine in this binding, is showing).
 */
class CaptureClickHandler(
    private val fragment: CameraFragment,
    private val binding: ContentStateBinding
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        if (binding.viewLine.visibility == View.VISIBLE) return
        fragment.takePhoto()
    }
}
