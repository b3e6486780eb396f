/*
 * Renders a two-text radio row: title, subtitle, a radio button and a nested three-column grid of
 * selectable buttons. createViewHolder wires the nested adapter and the click handlers once per
 * holder. bind only refreshes the texts, the check state, the bottom margin and the nested list.
 * The handlers receive the holder and this renderer instead of an item, so they work on whatever
 * item the holder shows when tapped.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.RadioInputSelectorBinding
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setMarginsFromDimens
import com.application.services.uikit.utils.valueIfTrue

class TwoTextRadioWithListVR(
    val inputSelectedListener: ItemActionListener? = null
) :
    ItemViewBinder<TwoTextRadioWithListRVData, ViewBindingViewHolder<*>>(TwoTextRadioWithListRVData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        val binding = RadioInputSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<TwoTextRadioWithListRVData>(binding)
        // The nested adapter has a single renderer, and its clicks go through
        // TwoTextRadioWithListClickListener together with this holder and binding.
        binding.rvButtons.adapter = ListAdapter(listOf(SelectableButtonVR(TwoTextRadioWithListClickListener(holder,this,binding))))
        binding.rvButtons.layoutManager = GridLayoutManager(binding.rvButtons.context, 3)
        // A tap on the whole row is debounced, so quick repeated taps do not each reach the
        // handler.
        holder.itemView.setDebouncedClick(TwoTextRadioWithListTapHandler(this,holder))
        return holder
    }

    override fun bind(item: TwoTextRadioWithListRVData, holder: ViewBindingViewHolder<*>) {
        // Holders with any other binding type are left untouched.
        when (val binding = holder.binding) {
            is RadioInputSelectorBinding -> {
                binding.tvTitle.text = item.title
                binding.tvSubtitle.text = item.subtitle
                binding.radioButton.isChecked = item.selected

                // Example: showBottomDivider true gives sushi_spacing_base, and false makes
                // valueIfTrue yield null, which falls back to sushi_spacing_femto.
                holder.itemView.setMarginsFromDimens(
                    bottom = item.showBottomDivider.valueIfTrue(R.dimen.sushi_spacing_base)
                        ?: R.dimen.sushi_spacing_femto
                )
                (binding.rvButtons.adapter as ListAdapter).submitList(item.inputs)
            }
        }
    }
}
