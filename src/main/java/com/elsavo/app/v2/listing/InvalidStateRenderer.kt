/*
 * Toggles between the tertiary list and a bottom invalid-state layout. For non-null data it hides
 * the list and shows the bottom layout, padded at the bottom by the app bar's height. It then
 * loads the image with Glide, sets the heading and subheading, and shows a styled CTA label only
 * when a cta exists. Null data shows the list and hides the bottom layout.
 */
package com.elsavo.app.v2.listing

import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.InvalidStateData
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt

class InvalidStateRenderer(private val fragment: HPListingFragment) : (InvalidStateData?) -> Unit {

    override fun invoke(it: InvalidStateData?) {
        val binding       = fragment.binding
        val bottomLayout  = binding.bottomLayout
        val mainView      = binding.tertiaryList
        if (it != null) {
            mainView.visibility     = View.GONE
            bottomLayout.visibility = View.VISIBLE
            binding.apply {
                // The padding uses the app bar's current measured height in pixels, which is 0 if
                // the app bar has not been laid out yet.
                bottomLayout.setPadding(0, 0, 0, appBarLayout.height)

                Glide.with(fragment.requireContext())
                    .load(it.imagePath)
                    .into(badgeImage)
                // Glide is asked to load even a null or blank path; this line then hides the image
                // in that case.
                badgeImage.visibility = (!it.imagePath.isNullOrBlank()).toVisibility
                buttonText.text = it.heading
                emptyText.text  = it.subHeading
                it.cta?.let { cta ->
                    helperText.visibility = View.VISIBLE
                    helperText.text = cta.text
                    // Passes two theme colors plus two dp values converted to pixels: 8 as a float
                    // and 1 as an int.
                    helperText.setCornerRadiusBackground(
                        ContextCompat.getColor(helperText.context, R.color.bg_color_type2),
                        8f.dpFloatToPx,
                        ContextCompat.getColor(helperText.context, R.color.bg_color_type29),
                        1f.dpFloatToPxInt)
                    // Returning the non-null view makes the elvis branch below run only when cta
                    // is null.
                    helperText
                } ?: run {
                    helperText.visibility = View.GONE
                }

                // The listener is attached even when the label is hidden, and it receives the
                // whole data object rather than only the cta.
                helperText.setOnClickListener(ActionClickListener(12, it, fragment))
            }
        }
        else {
            // This branch leaves the bottom layout's padding and texts as they were.
            mainView.visibility     = View.VISIBLE
            bottomLayout.visibility = View.GONE
        }
    }
}
