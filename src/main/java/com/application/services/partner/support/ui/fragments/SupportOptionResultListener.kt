/*
 * Reacts to a fragment result by the request type fixed at construction: 0 fetches the option
 * details again and ignores the bundle, any other value copies the returned slot onto the pending
 * picker and refreshes the submit state.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class SupportOptionResultListener(
    private val fragment: SupportOptionDetailFragment,
    private val requestType: Int
) : FragmentResultListener {
    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle
    ) {
        when (requestType) {
            0 -> fragment.fetchOptionDetails()
            else -> {
                // The result is dropped when there is no pending picker.
                fragment.pendingSelection?.first?.let { picker ->
                    picker.time = bundle.getString("time")
                    picker.selectedSlotId = bundle.getInt("id")
                    fragment.replaceSelectedItem(picker)
                    fragment.updateSubmitEnabled()
                }
            }
        }
    }
}
