/*
 * Drives the new-orders bottom sheet from alert data: it stores the ring flag, submits the list to
 * the adapter, then branches on whether the list has items. With items it applies titles and
 * colour, sets the sheet state from the view model's polled alerts, times the empty view to the
 * first NEW order's expiry, rings, and posts a deferred UI task. With no items it stops ringing,
 * cancels notification 1008 and posts AuditReportRetryListener.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.models.AlertData
import com.application.services.partner.utils.NotificationHelper
import com.application.services.partner.utils.NotificationSoundPlayer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.AppGlobals

internal class NewOrdersListObserver(
    private val fragment: NewOrdersListFragment,
    private val anchor: View
) : Observer<AlertData?> {
    override fun onChanged(data: AlertData?) {
        // A null AlertData or list changes nothing; an empty list still reaches the no-items
        // branch.
        val alertOrdersList = data?.alertOrdersList ?: return

        fragment.shouldRing = data.shouldRing

        fragment.mAdapter.submitList(alertOrdersList)

        val f = fragment
        val hasOrderItems = alertOrdersList.isNotEmpty()
        f.handler.apply {
            if (hasOrderItems) {
                f.binding?.apply {
                    titleText.text = data.collapsedBottomSheetTitle
                    toolbar.title = data.expandedBottomSheetTitle
                }
                f.alertColor = data.collapsedBottomSheetColor
                f.binding?.apply {
                    headerBackground.setBackgroundColor(f.alertColor)
                    toolbar.setBackgroundColor(f.alertColor)
                }
                f.bottomSheetBehavior?.run {
                    val ziggyAlerts = f.ordersViewModel?.alertsPollingLiveData?.value?.data

                    // With no polled alerts or no view model, ringing is disabled and the sheet is
                    // forced open.
                    if (ziggyAlerts.isNullOrEmpty() || f.ordersViewModel == null) {
                        f.ordersViewModel?.isRingEnabled = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                    } else {
                        // A visible sheet holding an OrderItem keeps its state, tinting the status
                        // bar if expanded; otherwise ringing stops and the sheet collapses.
                        if (state != BottomSheetBehavior.STATE_HIDDEN &&
                            alertOrdersList.any { it is OrderItem }) {
                            if (state == BottomSheetBehavior.STATE_EXPANDED) {
                                f.activity?.window?.statusBarColor = f.alertColor
                            }
                        } else {
                            f.ordersViewModel?.isRingEnabled = false
                            state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                }
                // Clearing all callbacks stops a ShowOrHideRunnable from an earlier list firing
                // against this one.
                removeCallbacksAndMessages(null)
                // Only the first OrderItem is checked; if it is not NEW, no timer is set even when
                // a later item is.
                val orderItem = alertOrdersList.filterIsInstance<OrderItem>().firstOrNull()
                    ?.takeIf { it.status == "NEW" }

                if (orderItem == null) {
                    f.emptyView?.visibility = View.GONE
                } else {
                    // Expiry 10000, now 7000 and offset 500 give 2500 ms; zero or less shows the
                    // empty view at once.
                    val millisToShowMessageView = orderItem.orderItemViewModel.expiryTime.minus(System.currentTimeMillis() + AppGlobals.serverClockOffsetMs)
                    if (millisToShowMessageView <= 0L) {
                        f.emptyView?.visibility = View.VISIBLE
                    } else {
                        f.emptyView?.visibility = View.GONE
                        postDelayed(ShowOrHideRunnable(f, 0), millisToShowMessageView)
                    }
                }

                f.context?.let {
                    NotificationSoundPlayer.ringAndVibrate(it, 0, true)
                }

                f.binding?.contentView?.post(DeferredUiRunnable(f, 0))

                f.ordersViewModel?.let {
                    alertOrdersList.size
                }
            } else {
                f.context?.let {
                    NotificationSoundPlayer.ringAndVibrate(it, 0, false)
                    NotificationHelper.getInstance(it).cancelNotification(1008)
                }
                removeCallbacksAndMessages(null)
                // Posted on the anchor view, not the handler, so the clearing just above cannot
                // remove it.
                anchor.post(AuditReportRetryListener(f))
                f.emptyView?.visibility = View.GONE
            }
        }
    }
}
