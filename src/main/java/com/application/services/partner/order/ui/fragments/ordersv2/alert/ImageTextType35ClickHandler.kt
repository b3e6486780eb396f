/*
 * Renders each emitted alerts state: submits its list to the adapter, then fits the bottom sheet,
 * aerobar, notification, activity callbacks and ringing to whether the list is empty.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.alert

import android.view.View
import com.application.services.partner.ui.listeners.SnippetActionListener
import com.application.services.partner.utils.NotificationHelper
import com.application.services.partner.utils.NotificationSoundPlayer
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.flow.FlowCollector

class ImageTextType35ClickHandler<T> (private  val fragment: OrderAlertsFragment): FlowCollector<T> {


    /**
     * Every emitted value must be an OrderAlertUIState, or the cast below throws.
     */
    override suspend fun emit(value: T) {

        (value as OrderAlertUIState).apply {



            with(fragment){

                (fragment.adapter.value as ListAdapter).submitList(value.uiList)

                // The sheet can be hidden only when there is nothing to show.
                fragment.bottomSheetBehavior?.isHideable = value.uiList.isEmpty()

                binding?.aerobar?.visibility = if (value.uiList.isNotEmpty()) View.VISIBLE else View.GONE
                binding?.aerobarTitle?.text = value.aerobarTitle
                binding?.aerobarTitle?.setTextColor(value.aerobarTitleColor)
                binding?.aerobarCard?.setCardBackgroundColor(value.aerobarColor)

                // With an empty list and an attached fragment, the sheet hides and notification
                // 1008 is cancelled.
                if (value.uiList.isEmpty() && context != null) {
                    fragment.bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
                    (NotificationHelper.get(requireContext())).cancelNotification(1008)
                } else {
                    // A non-empty list brings a hidden sheet back as collapsed; expanded or
                    // collapsed sheets keep their state.
                    if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN)
                        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                }

                if (value.uiList.isEmpty())
                    (activity as? SnippetActionListener)?.onRetry()
                else
                    (activity as? SnippetActionListener)?.onDismiss()


                // Rings and vibrates only when the sheet reports collapsed and shouldRing holds.
                NotificationSoundPlayer.ringAndVibrate(requireContext(), 0, bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED && shouldRing)
            }

        }
    }


}
