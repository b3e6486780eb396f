/*
 * Acts on the preview's save click. When isInitialized is set, the displayed bitmap goes to
 * saveImage as unconfirmed; otherwise compressPhoto runs.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.application.services.partner.databinding.FragmentPhotoPreviewBinding
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView

internal class SavePhotoClickListener(
    private val fragment: PhotoPreviewFragment,
    private val binding: FragmentPhotoPreviewBinding
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        if (fragment.isInitialized) {
            fragment.viewModel?.saveImage(
                ((binding.ivCaptured as SushiRoundedImageView).drawable as? BitmapDrawable)?.bitmap,
                isConfirmed = false
            )
        } else {
            fragment.compressPhoto()
        }
        // Cleared after both branches, so a second click compresses unless the flag is set again,
        // as RetakePhotoClickListener does.
        fragment.isInitialized = false
    }
}
