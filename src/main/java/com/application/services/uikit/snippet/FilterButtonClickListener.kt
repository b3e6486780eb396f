/*
 * Forwards a click on a filter button to the renderer's optional interaction listener, passing the
 * holder's current item and adapter position.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class FilterButtonClickListener(
    private val filterButtonVR: FilterButtonVR,
    private val holder: ViewBindingViewHolder<FilterRVData>,
) : Function2<View, View, Unit> {
    override fun invoke(v1: View, v2: View) {
        filterButtonVR.universalInteractionListener?.onItemClicked(holder.item, holder.adapterPosition)
    }
}
