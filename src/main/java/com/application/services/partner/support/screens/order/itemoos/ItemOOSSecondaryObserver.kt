/*
 * Handles two kinds of LiveData update, with idx deciding how the two receivers w and x are cast.
 * With idx 0, a contact number is dialled and the SupportItemOOSBottomSheet is switched into its
 * reject-in-progress state. That state changes what ItemOOSButtonClickHandler does on the next
 * tap. Any other idx toggles the ResOfflineFragment's frame container and posts a runnable built
 * from the received state.
 */
package com.application.services.partner.support.screens.order.itemoos

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.support.databinding.HelpfulListBinding
import com.application.services.partner.support.databinding.OosSheetBinding
import com.application.services.partner.support.screens.resoffline.ResOfflineFragment
import com.application.services.partner.support.screens.resoffline.ResOfflineNoContentRunnable
import com.application.services.partner.support.screens.resoffline.ResOfflineRetryHandler
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder

class ItemOOSSecondaryObserver(private val idx: Int, private val w: Any, private val x: Any) : Observer<Any?> {
    override fun onChanged(p0: Any?) {
        when (idx) {
            0 -> {
                val sheet = w as SupportItemOOSBottomSheet
                val binding = x as OosSheetBinding
                val contactNumber = p0 as String?
                val context = sheet.requireContext()
                // The number is passed on as received, even when it is null.
                AppUtils2.dialNumber(context, contactNumber)
                // Setting the flag makes the next action-button tap confirm the order instead of
                // fetching a number again, and the reject button is revealed at the same time.
                sheet.supportViewModel.isRejectInProgress = true
                binding.supportOOSRejectButton.visibility = View.VISIBLE
                // Rejection id 108 picks the fulfil label. With no arguments, or no such key
                // (getInt then gives 0), the continue label is used.
                val textRes = if (sheet.arguments?.getInt("support_rejection_id") == 108) {
                    R.string.fulfill_this_order
                } else {
                    R.string.continue_preparation
                }
                val text = AppContextHolder.mContext.resources.getString(textRes)
                binding.supportOOSActionButton.text = text
            }
            else -> {
                val binding = w as HelpfulListBinding
                val fragment = x as ResOfflineFragment
                val state = p0 as Int?
                binding.frameContainer.visibility = if (state != null) View.GONE else View.VISIBLE
                // As in ItemOOSObserver case 5, only states 1, 2 and 8 get a retry handler, and
                // every other state passes null.
                val retryHandler = if (state == 2 || state == 8 || state == 1) {
                    ResOfflineRetryHandler(fragment)
                } else {
                    null
                }
                // The runnable is posted on the fragment's view, so nothing happens when the
                // fragment has no view.
                fragment.view?.post(ResOfflineNoContentRunnable(fragment, binding, state, retryHandler))
            }
        }
    }
}
