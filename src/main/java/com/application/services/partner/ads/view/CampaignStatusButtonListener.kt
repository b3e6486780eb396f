/*
 * A debounced click handler maps btn1 to the first config and btn2 to the second, then acts on
 * that config's action string. REDIRECT opens the config's deeplink, and PAYMENT_RETRY retries
 * payment for the fragment's requestId. Any other action, an unknown view or a missing config does
 * nothing.
 */
package com.application.services.partner.ads.view

import android.net.Uri
import android.view.View
import androidx.activity.ParcelAndStringHelpers
import com.application.services.partner.data.model.common.SushiButtonConfigs
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.DebouncedOnClickListener

/**
 * Click listener for the status screen buttons; btn1 and btn2 map to the first and second config.
 */
class CampaignStatusButtonListener(private val buttonConfigs: List<SushiButtonConfigs>, private val fragment: AdsCampaignCreationStatusFragment) : DebouncedOnClickListener() {

    override fun onDebouncedClick(v: View) {
        val config = when (v.id) {
            // getOrNull turns a short config list into null rather than an index exception.
            R.id.btn1 -> buttonConfigs.getOrNull(0)
            R.id.btn2 -> buttonConfigs.getOrNull(1)
            else      -> null
        }
        with(fragment) {
            when (config?.action) {
                "REDIRECT" -> {
                    // A null deeplink is passed on as a null Uri.
                    ParcelAndStringHelpers.handleDeepLinkWithDefaults(this, config?.deeplink?.let { Uri.parse(it) }, 2)
                }
                "PAYMENT_RETRY" -> {
                    this.retryPayment(requestId, null)
                }
                else -> {

                }
            }
        }

    }
}
