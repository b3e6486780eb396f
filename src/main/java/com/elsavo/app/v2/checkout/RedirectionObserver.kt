/*
 * Observes delivery details LiveData by type. Type 0 passes a redirection request to
 * RedirectionController with the activity. Any other type renders an OverDueResponse: it shows the
 * checkout layout, sets its background colour, loads the icon and puts the message on the checkout
 * button.
 */
package com.elsavo.app.v2.checkout

import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.OverDueResponse
import com.elsavo.app.v2.notification.utilities.RedirectionController

class RedirectionObserver(
    private val type: Int,
    private val activity: HPCheckoutDeliveryDetailsActivity
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                RedirectionController.handleActivityAction(
                    activity,
                    value as RedirectionController.RedirectionRequest
                )
            }
            else -> {
                val overdueResidue = value as OverDueResponse
                val boundActivity = activity
                boundActivity.binding.checkoutLayout.visibility = true.toVisibility()
                // A null or blank bgColor falls back to the fixed default, and a string that fails
                // to parse leaves the background unchanged.
                val colorHex = overdueResidue.bgColor.takeIf { !it.isNullOrBlank() } ?: "#FFDBE0"
                colorHex.parseColorOrNull()?.let { boundActivity.binding.checkoutLayout.setBackgroundColor(it.toInt()) }
                Glide.with(activity).asDrawable().load(overdueResidue.icon).into(boundActivity.binding.emptyStateImage)
                // The image is visible only for a non-blank icon, although Glide is asked to load
                // the icon even when it is null.
                boundActivity.binding.emptyStateImage.visibility = (!((overdueResidue.icon ?: "").isNullOrBlank())).toVisibility()
                // disableTouch is true exactly when the message is non-blank.
                boundActivity.binding.checkoutButton.setTextWithStyle(overdueResidue.message, style = "#363636", updateVisibility = true, disableTouch = overdueResidue.message.isNullOrBlank().not())
            }
        }
    }
}
