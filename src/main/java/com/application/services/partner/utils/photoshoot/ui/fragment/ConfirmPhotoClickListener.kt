/*
 * Acts on the preview's confirm click. When the fragment's isInitialized flag is set, the bitmap
 * shown in ivCaptured is saved as confirmed; otherwise editPhoto runs.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.application.services.partner.databinding.FragmentPhotoPreviewBinding
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView

internal class ConfirmPhotoClickListener(
    private val fragment: PhotoPreviewFragment,
    private val binding: FragmentPhotoPreviewBinding
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        if (fragment.isInitialized) {
            fragment.viewModel?.saveImage(
                ((binding.ivCaptured as SushiRoundedImageView).drawable as? BitmapDrawable)?.bitmap,
                isConfirmed = true
            )
        } else {
            fragment.editPhoto()
        }
        // Cleared after both branches, so a repeat click calls editPhoto unless the flag is set
        // again, as RetakePhotoClickListener does.
        fragment.isInitialized = false
    }
}
