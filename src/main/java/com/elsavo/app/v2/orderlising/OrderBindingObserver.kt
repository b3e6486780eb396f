/*
 * Applies LiveData updates to the order-listing fragment's views. kind decides how value is read:
 * 0 is a communications banner, 1 is a pay-now status, and any other kind is a Boolean loader
 * flag.
 */
package com.elsavo.app.v2.orderlising

import android.view.View
import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.molecule.HPOrdersPayNowView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.CommunicationsResponse

class OrderBindingObserver(
    private val fragment: HPOrderListingFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val raw = value as CommunicationsResponse?
                fragment.binding.creditNudgerHmv.visibility =
                    ViewUtils2.toVisibility(!raw?.imageBanner?.image.isNullOrBlank())
                fragment.binding.creditNudgerHmv.setMedia(raw?.imageBanner?.image)
                fragment.binding.creditNudgerHmv.prepare()
                fragment.binding.creditNudgerHmv.play()
            }
            1 -> {
                val raw = value as HPOrdersPayNowView.Status?
                if (raw == null) {
                    fragment.binding.payNowDivider.visibility = View.GONE
                    fragment.binding.hpPayNow.visibility = View.GONE
                } else {
                    fragment.binding.payNowDivider.visibility = View.VISIBLE
                    fragment.binding.hpPayNow.visibility = View.VISIBLE
                    fragment.binding.hpPayNow.setStatus(raw)
                }
            }
            else -> {
                // value must be a non-null Boolean for this kind; null fails the cast.
                val raw = value as Boolean
                if (raw) {
                    fragment.loaderDialog?.show()
                } else {
                    fragment.loaderDialog?.dismiss()
                }
            }
        }
    }
}
