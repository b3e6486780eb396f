/*
 * Renders a RenewBudgetSelectionData item as a horizontal list of selectable budget options.
 * createViewHolder sets up the inner list and its adapter once per holder. The option renderer
 * gets a SelectableItemListener that holds the inner RecyclerView, this renderer and the outer
 * holder. bind then pushes the item's budgetValues into that adapter.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.promos.databinding.LayoutAdsRenewBudgetSelectionBinding
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.snippet.BudgetOptionItem
import com.application.services.uikit.snippet.SelectableButtonWithTagDelegate
import com.application.services.uikit.utils.recyclerview.adapter.list.UniversalAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class AdsRenewBudgetSelectionVR(
    val callback: ItemActionListener
) : ItemViewBinder<RenewBudgetSelectionData, ViewBindingViewHolder<RenewBudgetSelectionData>>(
    RenewBudgetSelectionData::class.java
) {

    override fun bind(
        item: RenewBudgetSelectionData,
        holder: ViewBindingViewHolder<RenewBudgetSelectionData>
    ) {
        // A holder with any other binding type is left untouched.
        val binding = holder.binding as? LayoutAdsRenewBudgetSelectionBinding ?: return
        (binding.secondaryList.adapter as? UniversalAdapter<BudgetOptionItem>)?.let {
            // The posted notifyDataSetChanged runs later on the main thread and rebinds every
            // visible option, whatever submitList itself changed.
            it.submitList(item.budgetValues);
            binding.secondaryList.post {
                it.notifyDataSetChanged()
            };
        }
    }

    override fun createViewHolder(
        parent: ViewGroup
    ): ViewBindingViewHolder<RenewBudgetSelectionData> {
        val root = LayoutInflater.from(
            parent.context
        ).inflate(R.layout.layout_ads_renew_budget_selection, parent, false)
        val binding = LayoutAdsRenewBudgetSelectionBinding.bind(root)
        val viewHolder = ViewBindingViewHolder<RenewBudgetSelectionData>(binding)

        (viewHolder.binding as? LayoutAdsRenewBudgetSelectionBinding)?.let {
            with(it.secondaryList) {
                // Horizontal and not reversed, so the options sit side by side in start-to-end
                // order.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Only one renderer is registered. Its listener is built around this inner list,
                // this outer renderer and the outer holder, so option events can reach all three.
                adapter = UniversalAdapter<Any>(
                    arrayListOf<ItemViewBinder<*, *>>(
                        SelectableButtonWithTagDelegate(
                            SelectableItemListener(
                                recyclerView = this,
                                listenerHolder = this@AdsRenewBudgetSelectionVR,
                                viewHolder = viewHolder
                            )
                        )
                    )
                )
            }
        }
        return viewHolder
    }
}
