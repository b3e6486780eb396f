package com.application.services.partner.order.ui.viewrenderers

import android.graphics.Color
import android.os.Build
import android.view.View
import com.application.services.partner.order.databinding.OrderItemsBinding

class HideLoadingClickHandler(val binding: OrderItemsBinding) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        binding.emptyState.root.visibility = View.GONE
        // setRenderEffect exists only from API 31, so older devices skip it and rely on alpha
        // and background being reset.
        val isAboveVersion12 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        if (isAboveVersion12) {
            binding.itemsList.setRenderEffect(null)
        }
        binding.itemsList.alpha = 1f
        binding.itemsList.setBackgroundColor(Color.TRANSPARENT)
    }
}
