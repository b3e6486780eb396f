/*
 * Opens a file chooser for attaching an FSSAI document, unticks the existing-FSSAI checkbox and
 * tracks an upload tap. If no activity can handle the chooser, the error is logged instead of
 * crashing.
 */
package com.application.services.partner.support.ui.fragments

import android.content.ActivityNotFoundException
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.databinding.CheckoutFormBinding
import com.application.services.partner.support.databinding.cbExistingFssai
import com.application.services.partner.support.ui.viewmodels.SalesForceViewModel
import com.application.services.partner.utils.AppPreferences
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

class FssaiAttachmentClickListener(
    val fragment: UpdateOutletNameLocationFragment,
    val binding: CheckoutFormBinding
) : (View, View) -> Unit {
    override fun invoke(container: View, it: View) {
        try {
            // locationSettingsLauncher is nullable. When it is null no chooser opens, but the
            // checkbox is still cleared and the event still tracked.
            fragment.locationSettingsLauncher?.launch(
                fragment.viewModel.createDefaultFileChooserIntent(),
                null
            )
            binding.cbExistingFssai.setChecked(false)
            AnalyticsEvent("fssai_upload_attachment_tap", AppPreferences.resId, AppPreferences.userId).track()
        } catch (ex: ActivityNotFoundException) {
            l0.J("MerchantLogger", "Error occured", ex)
        }
    }
}
