/*
 * Runnable that carries out one deferred UI step on a fragment, picked by actionType: scrolling a
 * list or scroll view, dismissing a bottom sheet, or focusing the search field and showing the
 * keyboard. Each branch casts the target to one concrete fragment class, so the target and
 * actionType given at construction must match or run throws ClassCastException.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

class DeferredFragmentAction(
    private val target: Fragment,
    private val actionType: Int
) : Runnable {
    override fun run() {
        when (actionType) {
            0 -> {
                val fragment = target as NewSupportFragment
                // Branches using binding!! need the view binding to still exist when the runnable
                // runs, which may be after the fragment's view is gone.
                fragment.binding!!.rvIssueCategories.scrollToPosition(0)
            }
            1 -> {
                val fragment = target as SFChatNotHelpfulFeedbackBottomSheet
                fragment.dismissAllowingStateLoss(
                )
            }
            2 -> {
                val fragment = target as SalesforceTicketDetailFragment
                fragment.binding!!.scrollView?.fullScroll(View.FOCUS_DOWN)
            }
            3 -> {
                val fragment = target as SearchLocationBottomSheet
                fragment.binding?.etSearchInput?.requestFocus()
                // If the activity is gone, the safe cast yields null and no keyboard is shown.
                val imm = fragment.activity?.getSystemService("input_method") as? InputMethodManager
                imm?.showSoftInput(fragment.binding?.etSearchInput, InputMethodManager.SHOW_IMPLICIT)
            }
            else -> {
                val fragment = target as SupportBankDetailsFragment
                fragment.binding!!.scrollOperatingHours.fullScroll(View.FOCUS_DOWN)
            }
        }
    }
}
