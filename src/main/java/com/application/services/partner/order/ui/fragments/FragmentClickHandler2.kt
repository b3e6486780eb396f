/*
 * Closes one of several fragments on a click, with the integer kind choosing how to cast the
 * target and how to close it: dismiss a sheet, pop the parent back stack, or send back to the
 * activity. Any kind above 3 treats the target as a reason sheet, which may open a help sheet on
 * its parent's child manager before it dismisses itself.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import androidx.fragment.app.Fragment
import com.application.services.partner.order.ui.fragments.customerissues.NeedHelpBottomSheet
import com.application.services.partner.order.ui.fragments.customerissues.RealtimeComplaintRefundBottomSheet
import com.application.services.partner.order.ui.fragments.customerissues.ReasonSelectionBottomSheet

class FragmentClickHandler2(
    private val target: Fragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Each kind casts target to one fixed type, so a kind paired with the wrong fragment
            // throws ClassCastException on click.
            0 -> (target as MacConfirmationBottomSheet)
                .dismissAllowingStateLoss()
            1 -> (target as OrderListFragment).parentFragmentManager.popBackStack()
            2 -> (target as PastOrdersFragment).activity?.onBackPressed()
            3 -> (target as RealtimeComplaintRefundBottomSheet).dismissAllowingStateLoss()
            else -> {
                val sheet = target as ReasonSelectionBottomSheet
                val parent = sheet.getParentFragment()
                if (parent != null) {
                    val orderId = sheet.arguments?.getString("order_id")
                    val sourceScreen = sheet.arguments?.getString("arg_source_screen")
                    // The help sheet is shown only when a parent exists and order_id is present; a
                    // missing arg_source_screen is passed on as null.
                    orderId?.let { order ->
                        NeedHelpBottomSheet.newInstance(order, sourceScreen)
                            .show(parent.childFragmentManager, NeedHelpBottomSheet.TAG)
                        sheet.dismissAllowingStateLoss()
                    }
                }
                // This runs on every path, so the sheet is dismissed even when there is no parent
                // or no order_id.
                sheet.dismissAllowingStateLoss()
            }
        }
    }
}
