/*
 * Handles taps on the action button. When the current state allows it, this asks the view model to
 * create the video ads. Otherwise it draws the user to the list's end: it scrolls there, starts a
 * highlight 500 ms later, and shows the last item's error toast when that item is an OfferTncData.
 */
package com.application.services.partner.ads.screens.videoads.billing

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.offer.viewrenderer.OfferTncData
import com.application.services.uikit.utils.showToast

class DebouncedClickHandler(
    private val fragment: VideoAdsBillingFragment
) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        val isActionButtonEnabled = (fragment.viewModel.uiStateFlow.value as VideoAdsBillingState).isActionButtonEnabled
        if (isActionButtonEnabled) {
            fragment.viewModel.createVideoAds()
        } else {
            // Scrolls to the last item, highlights it and shows its error toast
            val binding = fragment.binding
            val container = binding?.recyclerView
            if (container != null) {
                // itemCount is one past the last index, which still scrolls to the end.
                container.smoothScrollToPosition(fragment.adapter.itemCount)
                container.postDelayed(HighlightLastItemRunnable(container, fragment), 500)
                val context = container.context ?: return
                showToast(R.color.sushi_merchant_grey_800, context, (fragment.adapter.currentList.lastOrNull() as? OfferTncData)?.errorToast)
            }
        }
    }
}
