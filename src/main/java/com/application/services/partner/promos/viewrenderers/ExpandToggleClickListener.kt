/*
 * Flips the expanded flag of the item bound to a view holder when the toggle is clicked, then has
 * the renderer refresh its child list and fills or empties the nested list adapter to match.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.View
import com.application.services.partner.promos.databinding.ExpandableListWithHeaderInputBinding
import com.application.services.uikit.utils.recyclerview.adapter.list.UniversalListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ExpandToggleClickListener(
    val binding: ExpandableListWithHeaderInputBinding,
    val viewRenderer: ExpandableListWithHeaderInputVR,
    val helper: ViewBindingViewHolder<ExpandableListWithHeaderInputRVData>
) : Function2<View, View, Unit> {
    override fun invoke(view1: View, view2: View) {
        // Does nothing when the holder has no bound item.
        helper.item?.apply {
            isExpanded = !isExpanded
            viewRenderer.submitChildList(this, helper)
            (binding.rvGenericList.adapter as UniversalListAdapter).submitList(if(isExpanded) inputs else null)
        }
    }
}
