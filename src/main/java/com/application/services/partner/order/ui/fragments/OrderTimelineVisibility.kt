package com.application.services.partner.order.ui.fragments

import androidx.core.view.isVisible

/**
 * The timeline list and the no-content view take turns: the list shows while the no-content view
 * is hidden (a null view type hides it), and is hidden while an empty or error state is shown.
 */
fun OrderTimelineBottomSheet.updateVisibility() {
    val sheetBinding = binding ?: return
    sheetBinding.secondaryContainer.isVisible = !sheetBinding.noContentView.isVisible
}
