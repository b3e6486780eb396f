/*
 * Switches the filter sheet between a result list and an empty state for each new result list. A
 * non-empty list goes to the adapter; an empty one shows an image, heading and subheading taken
 * from the stored invalid-state data, then restyles the root container.
 */
package com.elsavo.app.v2.popup.filteroptions

import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.DispatchRunnable
import com.bumptech.glide.Glide
import com.google.android.gms.internal.icing.ViewHelpers
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.v2.utilities.dpFloatToPx

class SearchResultsObserver(private val bottomSheet: HPFilterOptionsBottomSheet) :
    (List<SpecificVendorFilterOptionCapsule?>) -> Unit {
    override fun invoke(it: List<SpecificVendorFilterOptionCapsule?>) {
        with(bottomSheet.getBinding()) {
            if (it.isNotEmpty()) {
                this.optionsRv.visibility = View.VISIBLE
                this.noResultFoundContainer.visibility = View.GONE
                bottomSheet.adapter?.submitList(it)
                // The runnable is posted, so it runs after the list's pending layout; it is
                // skipped while the sheet's needsRefresh flag is set.
                if (!bottomSheet.needsRefresh) {
                    this.optionsRv.post(
                        DispatchRunnable(
                            23, this,
                            bottomSheet
                        )
                    )
                }
            } else {
                this.optionsRv.visibility = View.GONE
                this.noResultFoundContainer.visibility = View.VISIBLE
                Glide.with(bottomSheet.requireContext())
                    .load(bottomSheet.invalidStateData?.imagePath).into(this.noResultFoundImage)
                // Glide is asked to load even a null path, but the image view is gone unless the
                // path has non-blank text.
                ViewHelpers.setVisibleOrGone(!bottomSheet.invalidStateData?.imagePath.isNullOrBlank(), this.noResultFoundImage)
                this.noResultFoundHeaderHitv.setTextForTextView(bottomSheet.invalidStateData?.heading,
                    visibilityPredicate = !bottomSheet.invalidStateData?.heading.isNullOrBlank())
                this.noResultFoundSubHeaderHitv.setTextForTextView(bottomSheet.invalidStateData?.subHeading,
                    visibilityPredicate = !bottomSheet.invalidStateData?.subHeading.isNullOrBlank())
                // ARGB hex with the alpha byte dropped
                val color = "#" + Integer.toHexString(
                    ContextCompat.getColor(bottomSheet.requireContext(), R.color.bg_color_type41)
                ).substring(2)

                // For an opaque colour 0xFF1A2B3C, toHexString gives ff1a2b3c and substring(2)
                // leaves #1a2b3c. The radius and top-left radius are both 20 dp converted to
                // pixels.
                this.rootContainer.setRoundedBackground(backgroundColor = color, radius = dpFloatToPx(20.0F),
                    bgCornerRadTopLeft = dpFloatToPx(20.0F))

                // Zero elevation means the container casts no shadow in the empty state.
                this.rootContainer.elevation = dpFloatToPx(0.0f)
            }
        }

    }
}
