package com.elsavo.app.v2.cartv2

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.elsavo.app.v2.beans.DeliveryChargeInfo

/**
 * The cart's delivery charge info: its heading, one line per slab (the slab and its charge) and
 * the delivery message.
 */
class CartDeliveryInfoFragment : DialogFragment() {

    companion object {
        private const val ARG_INFO = "notify_data"

        fun newInstance(info: DeliveryChargeInfo?) = CartDeliveryInfoFragment().apply {
            arguments = bundleOf(ARG_INFO to info)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("DEPRECATION")
        val info = arguments?.getParcelable<DeliveryChargeInfo>(ARG_INFO)
        val lines = info?.slabInfoList.orEmpty().map {
            listOfNotNull(it.slab, it.deliveryChargeV2?.value ?: it.deliveryCharge).joinToString("  ")
        } + listOfNotNull(info?.deliveryMessage)
        return AlertDialog.Builder(requireContext())
            .setTitle(info?.heading)
            .setMessage(lines.joinToString("\n"))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
