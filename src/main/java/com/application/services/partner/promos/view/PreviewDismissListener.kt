/*
 * Runs when the preview dialog closes. It cancels the pending dismiss runnable on the fragment's
 * handler and raises the back-press and attribution-close flags on the shared view model. It then
 * adds one to the stored promo pitch count and posts a follow-up runnable to the fragment's view.
 */
package com.application.services.partner.promos.view

import android.content.DialogInterface
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.ads.view.AdsFragmentRunnable

class PreviewDismissListener(private val fragment: PreviewFragment, private val dismissRunnable: Runnable) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Removing the callback keeps a queued run of the dismiss runnable from firing after the
        // dialog is already gone.
        this.fragment.handler.removeCallbacks(this.dismissRunnable)
        val sharedViewModel = this.fragment.sharedViewModel
        if (sharedViewModel != null) {
            sharedViewModel.sendOnBackPressed.setValue(true)
        }
        val sharedViewModel1 = this.fragment.sharedViewModel
        if (sharedViewModel1 != null) {
            sharedViewModel1.closeAttribution.setValue(true)
        }
        // Reads the count with a default of 0 and writes it back plus one, so the first dismissal
        // stores 1.
        PartnerSettings.putInt(PartnerSettings.getInt("promo_pitch_count", 0) + 1, "promo_pitch_count")
        val view = this.fragment.getView()
        if (view != null) {
            // Nothing is posted when the fragment has no view.
            view.post(AdsFragmentRunnable(this.fragment, 3))
        }
        return
    }
}
