/*
 * Click callback that ignores both views and reports the step item and its adapterPosition to
 * stepVr's listener.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class StepClickHandler(
    private val stepVr: StepVR,
    private val holder: ViewBindingViewHolder<StepItemRVData>,
) : (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
        // Skipped when listener is null.
        stepVr.listener?.onItemClicked(holder.item, holder.adapterPosition)
    }
}
