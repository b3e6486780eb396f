/*
 * Called with no arguments, sets the bound image to GONE, which hides it and frees its layout
 * space.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.databinding.LottieImageViewBinding
import kotlin.jvm.internal.Lambda

class HideImageAction(val binding: LottieImageViewBinding) : Lambda<Unit>(
    0,
), Function0<Unit> {

    override fun invoke() {
        binding.image.visibility = android.view.View.GONE
    }

}
