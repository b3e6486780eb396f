/*
 * Funnels toolbar menu clicks, activity results and fragment results through one object tied to a
 * single owner fragment. Each callback casts the owner to its own fragment type with a hard cast.
 * An instance therefore works only for the callback whose fragment it was built with, and any
 * other callback throws ClassCastException. An activity result starts printing an order, a
 * "refresh" fragment result reloads a review, and the close menu item collapses a bottom sheet.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.coroutineScope
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.ui.fragments.reviews.ReviewDetailFragment
import com.application.services.partner.zmfeatureorder.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Shared listener for several fragments; each callback casts [owner] to the
 * fragment it was registered for.
 */

@Suppress("UNCHECKED_CAST")
class FragmentCallbacks(
    private val owner: Fragment,
) : Toolbar.OnMenuItemClickListener,
    ActivityResultCallback<Any?>,
    FragmentResultListener {

    /** Prints the order carried in the result pair. */
    override fun onActivityResult(result: Any?) {
        // The cast runs before the null checks, so a wrong owner fails even when the result is
        // null.
        val orderDetailFragment = owner as OrderDetailFragment
        // A null result ends the call quietly, but a non-null value that is not a Pair throws.
        val pair = result as Pair<*, *>? ?: return
        // Only the first element must be an OrderItem; the second is passed through as a nullable
        // String.
        val item = pair.first as OrderItem? ?: return
        // If the print manager's value is null, nothing is printed and no error is raised.
        orderDetailFragment.printOrderManager.value?.doPrintOrder(
            item,
            orderDetailFragment.requireContext(), orderDetailFragment.lifecycle.coroutineScope.coroutineContext,
            orderDetailFragment.viewLifecycleOwner,
            pair.second as String?, orderDetailFragment.parentFragmentManager,
            false,
        )
    }

    /** Refreshes the review when a successful "refresh" result arrives. */
    @Suppress("UNCHECKED_CAST")
    override fun onFragmentResult(
        requestKey: String,
        result: Bundle,
    ) {
        (owner as ReviewDetailFragment).let { reviewDetailFragment ->
            when (result.getInt("operation_result")) {
                -1 -> {
                    // A missing "operation_result" key reads as 0, so that result and any key
                    // other than "refresh" are ignored.
                    when (requestKey) {
                        "refresh" -> reviewDetailFragment.viewModel.getReviewAndChat(reviewDetailFragment.reviewId)
                    }
                }
            }
        }
    }

    /**
     * Collapses the bottom sheet of [NewOrdersListFragment] when the close action is tapped.
     */
    override fun onMenuItemClick(it: MenuItem): Boolean {
        (owner as NewOrdersListFragment).let { newOrdersListFragment ->
            when (it.itemId) {
                R.id.app_bar_close -> {
                    // With no bottom sheet behavior, neither the ring flag nor the sheet state
                    // changes.
                    newOrdersListFragment.bottomSheetBehavior?.let { behavior ->
                        newOrdersListFragment.ordersViewModel?.isRingEnabled = false
                        // The ring is turned off before the sheet collapses.
                        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }
        }
        // True is returned for every item id, so even unhandled items count as consumed.
        return true
    }
}
