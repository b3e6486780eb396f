/*
 * Applies the status switch state to a PosDetailsBinding when run, in one of two modes. When both
 * the offline-link flag and the disable-delivery preference are on, the switch is greyed out,
 * forced off and disabled, and the overlay's click listener takes the taps. Otherwise the switch
 * is coloured, set to the given checked value and wired back to the fragment as its change
 * listener.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.databinding.PosDetailsBinding
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.AppContextHolder

class OfflineToggleUpdater(
    private val binding: PosDetailsBinding,
    private val checked: Boolean,
    private val fragment: PosPlaceHolderOrderFragment
) : Runnable {

    override fun run() {
        val posBinding = binding
        val offlineIcon = posBinding.resOfflineDetails
        val toggleContainer = posBinding.statusSwitchOverlay
        val switchButton = posBinding.statusSwitch

        if (FeatureFlags.isResOfflineLinkEnabled() && AppPreferences2.isDisableDeliveryToggle()) {
            // Toggle is locked: grey it out and let the overlay handle taps
            switchButton.setOnCheckedChangeListener(null)
            switchButton.setThumbColorRes(R.color.colorSecondary)
            switchButton.setBackColorRes(R.color.colorSecondaryVariant)
            val context = AppContextHolder.mContext
            switchButton.setTextColor(context.getResources().getColor(R.color.textColorSecondary, AppContextHolder.mContext.getTheme()))
            switchButton.setOnCheckedChangeListener(null)
            switchButton.setChecked(false)
            switchButton.setEnabled(false)
            toggleContainer.setOnClickListener(SwitchingClickListener(0, fragment, posBinding))
            offlineIcon.setVisibility(View.VISIBLE)
            return
        }

        switchButton.setThumbColorRes(R.color.sushi_white)
        switchButton.setBackColorRes(R.color.green_checked_red_unchecked)
        val context = AppContextHolder.mContext
        switchButton.setTextColor(context.getResources().getColor(R.color.sushi_white, AppContextHolder.mContext.getTheme()))
        // The listener is cleared before setChecked so that restoring the state does not call the
        // fragment's change handler; it is attached again right after.
        switchButton.setOnCheckedChangeListener(null)
        switchButton.setChecked(checked)
        switchButton.setOnCheckedChangeListener(fragment)
        switchButton.setEnabled(true)
        // Clearing the overlay listener undoes the locked mode's tap handling.
        toggleContainer.setOnClickListener(null)
        // The offline details show only when the flag is on and the switch is unchecked; for
        // example, the flag on with checked false gives VISIBLE.
        offlineIcon.setVisibility(
            if (!FeatureFlags.isResOfflineLinkEnabled() || checked) View.GONE else View.VISIBLE
        )
    }
}
