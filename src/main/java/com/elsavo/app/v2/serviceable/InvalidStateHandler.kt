/*
 * Switches the fragment from its list to an invalid-state screen, filling the logo, heading and
 * sub-heading from the given data; null data leaves the screen untouched.
 */
package com.elsavo.app.v2.serviceable

import android.view.View
import com.bumptech.glide.Glide
import com.google.android.gms.internal.icing.ViewHelpers
import com.elsavo.app.v2.beans.InvalidStateData

class InvalidStateHandler(private val fragment: HPServiceableFragment) :
    (InvalidStateData?) -> Unit {
    override fun invoke(data: InvalidStateData?) {
        if(data != null) {
            binding.recyclerView.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            Glide.with(fragment.requireContext())
                .load(data.imagePath)
                .into(binding.logoImage)
            // Glide has already been asked to load the path; visibility is decided separately by
            // whether imagePath is non-blank.
            ViewHelpers.setVisibleOrGone(!data.imagePath.isNullOrBlank(), binding.logoImage)
            binding.invalidStateHeaderHitv.setText(
                data.heading,
                isVisible = !data.heading.isNullOrBlank()
            )
            binding.invalidStateSubHeaderHitv.setText(
                data.subHeading,
                isVisible = !data.subHeading.isNullOrBlank()
            )
        }
    }

    /**
     * A getter, so each access reads the fragment's current binding.
     */
    private val binding get() = fragment.binding
}
