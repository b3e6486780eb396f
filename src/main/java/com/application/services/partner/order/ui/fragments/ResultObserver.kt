/*
 * One observer class serves two screens, chosen by kind: 0 handles the result of saving order
 * instructions, and any other value handles loading rejection info for the order rejection screen.
 * The meaning of first and second follows kind. Callers must pass an instruction data item and its
 * sheet for 0, or the rejection fragment and an order id string otherwise; a mismatch fails the
 * casts with ClassCastException. Each branch reads the emitted value as a Resource and reacts to
 * its status.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Resource.Status2
import com.application.services.partner.data.model.order.OrderInstructionRVData
import com.application.services.partner.order.models.OrderRejectionInfo
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToastResId

class ResultObserver(val kind: Int, val first: Any, val second: Any) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val instructionData = first as OrderInstructionRVData
                val fragment = second as InstructionsBottomSheetFragment
                val resource = value as Resource<*>
                // The row's action state mirrors every status, loading included, before the
                // success and error branches run.
                instructionData.actionState.updateStatus(resource.status)
                if (resource.status === Status2.SUCCESS) {
                    val ordersVM = fragment.ordersVM
                    // On success the data is read as a pair of instruction text and extras; a null
                    // pair or null parts fall back to an empty string and an empty map.
                    val pair = resource.data as Pair<*, *>?
                    val instruction = (pair?.first as String?) ?: ""
                    val extras = (pair?.second as Map<String, Any?>?) ?: LinkedHashMap()
                    ordersVM.onInstructionsUpdated(instruction, extras)
                    // Dismissal follows the view model update, and allowing state loss lets it run
                    // even after the fragment's state has been saved.
                    fragment.dismissAllowingStateLoss()
                } else if (resource.status === Status2.ERROR) {
                    val context = fragment.context
                    if (context != null) {
                        showToastResId(R.string.try_againg_text, context)
                    }
                }
            }

            else -> {
                val fragment = first as OrderRejectionFragment
                val orderId = second as String
                val resource = value as Resource<*>
                val loader: View? = fragment.binding?.loaderContainer
                // The loader is visible only while loading; success and error both hide it.
                loader?.visibility = if (resource.status === Status2.LOADING) View.VISIBLE else View.GONE
                val message = resource.message
                if (resource.status === Status2.SUCCESS) {
                    val info = resource.data as OrderRejectionInfo?
                    if (info != null) {
                        fragment.rejectionInfo = info
                        val convinceScreenInfo = info.convinceScreenInfo
                        // Convince screen info takes priority and is shown in a
                        // SaveRejectionFragment; only when it is absent are reject reasons or the
                        // error state used.
                        if (convinceScreenInfo != null) {
                            // The title comes from the screen_title argument and falls back to the
                            // reject order string when that argument is absent.
                            convinceScreenInfo.screenTitle = fragment.arguments?.getString("screen_title")
                                ?: AppContextHolder.getContext().getResources().getString(R.string.reject_order)
                            val saveRejectionFragment: Fragment = SaveRejectionFragment()
                            val bundle = Bundle()
                            bundle.putString("order_id", orderId)
                            bundle.putParcelable("arg_convince_screen_info", convinceScreenInfo)
                            saveRejectionFragment.arguments = bundle
                            // The replacement happens only when the host activity is a
                            // BaseActivity; otherwise nothing is shown for the convince screen.
                            if (fragment.activity is BaseActivity) {
                                BaseActivity.replaceFragment(
                                    fragment.childFragmentManager,
                                    com.application.services.partner.zmfeatureorder.R.id.container,
                                    saveRejectionFragment,
                                    false
                                )
                            }
                        } else {
                            val rejectReasons = info.rejectReasons
                            // A null or empty reasons list shows the error state with the resource
                            // message, which may be null on success.
                            if (rejectReasons != null && rejectReasons.isNotEmpty()) {
                                RejectionReasonsHelper.showReasons(fragment)
                            } else {
                                fragment.showErrorState(message)
                            }
                        }
                        // The impression is tracked for every non-null info, whichever screen was
                        // chosen, with whether extra info exists sent as a true or false string.
                        AnalyticsEvent(
                            "screen_impression",
                            arrayOf(
                                "order_rejection_screen",
                                AppPreferences2.getCurrentResId(),
                                (info.extraInfo != null).toString()
                            )
                        ).track()
                    } else {
                        // Success without data is handled the same way as an error.
                        fragment.showErrorState(message)
                    }
                } else if (resource.status === Status2.ERROR) {
                    fragment.showErrorState(message)
                }
            }
        }
    }
}
