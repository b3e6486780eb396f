/*
 * Bottom sheet warning that leaving the report-issues flow discards the report. onViewCreated
 * rounds the sheet's top corners, fills in the texts, and styles a red filled "Leave" button and a
 * white "Stay" button with a red border. Leaving pops the navigation back stack to the orders
 * screen. Staying, or tapping the avatar image, only closes the sheet.
 */
package com.elsavo.app.v2.orderdetails.reportissues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.application.services.partner.R
import com.elsavo.app.databinding.OrderSummaryItemBinding
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.orderdetails.OrderDetailsViewModel

class HPReportIssuesExitPopup: BaseHPBottomSheetFragment() {

    lateinit var binding: OrderSummaryItemBinding

    lateinit var viewModel: OrderDetailsViewModel

    companion object {
        val TAG: String? = HPReportIssuesExitPopup::class.java.canonicalName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OrderSummaryItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundResource(R.drawable.shape_top_radius_pop_up)

        binding.subtitleText.text = "Before you leave..."
        binding.avatarImage.setOnClickListener { dismiss() }
        binding.titleText.text = "Your report will not be saved if you dismiss. Please tell us how you want to proceed."

        binding.leaveHitv.setData(
            text = "Leave",
            backgroundColor = "#E03546",
            textColor = "#FFFFFF",
            borderColor = "#E03546",
            topLeftRadius = 4F,
            topRightRadius = 4F,
            bottomRightRadius = 4F,
            bottomLeftRadius = 4F
        )
        // With inclusive false, hpOrdersFragment stays on the stack and every destination above it
        // is removed, including the report screens. If it is not on the stack, popBackStack
        // returns false and nothing is popped.
        binding.contentLayout.setOnClickListener { findNavController().popBackStack(R.id.hpOrdersFragment, false)
        }
        binding.stayHitv.setData(
            text = "Stay",
            backgroundColor = "#FFFFFF",
            textColor = "#E03546",
            borderColor = "#E03546",
            topLeftRadius = 4F,
            topRightRadius = 4F,
            bottomRightRadius = 4F,
            bottomLeftRadius = 4F
        )
        // Dismissing closes only the sheet and leaves the report screen beneath it unchanged.
        binding.actionLayout.setOnClickListener { dismiss() }
        // Scoped to the activity, so this is the same view model instance the report screens use.
        viewModel = ViewModelProvider(requireActivity()).get(OrderDetailsViewModel::class.java)
    }
}
