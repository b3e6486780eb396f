/*
 * Binds a placeholder row whose look comes from the first state marked selected in its
 * placeholderStates list. On full bind it fills the lottie, icon and title from that state. It
 * shows the root only when a state is found and sends an impression to the listener. Payload binds
 * repeat the lookup and redraw without sending the impression. Click wiring happens once, in
 * createViewHolder.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.databinding.LayoutPlaceholderSnippetType1Binding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindLottieView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class PlaceholderSnippetDelegate(val listener: ItemActionListener?) :
    ItemViewBinder<PlaceholderSnippetType1RvData, ViewBindingViewHolder<PlaceholderSnippetType1RvData>>(
        PlaceholderSnippetType1RvData::class.java
    ) {
    override fun bind(
        item: PlaceholderSnippetType1RvData,
        holder: ViewBindingViewHolder<PlaceholderSnippetType1RvData>
    ) {
        val binding = holder.binding as? LayoutPlaceholderSnippetType1Binding ?: return
        binding.root.applyBackgroundConfig(item.bgConfigData)
        binding.root.applySizeConfig(item.layoutConfigData)

        // Takes the first selected state, so duplicates after it are ignored. For example, states
        // [A not selected, B selected, C selected] give B. A null list, or a list with none
        // selected, gives null.
        val selectedPlaceholderState =
            item.placeholderStates?.firstOrNull { placeholder -> placeholder.isSelected }

        binding.lottieView.bindLottieView(selectedPlaceholderState?.lottieData)
        binding.topIcon.bindIconTextView(selectedPlaceholderState?.iconData)
        binding.tvTitle.bindTextView(selectedPlaceholderState?.title)
        // With no selected state, the three views above were still bound with null data, and the
        // whole row is then collapsed.
        binding.root.visibility =
            if (selectedPlaceholderState != null) View.VISIBLE else View.GONE
        // The impression is sent per bind, with the bound item and its adapter position.
        listener?.onItemChanged(item, holder.bindingAdapterPosition, ACTION_PLACEHOLDER_LOADING_IMPRESSION)
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<PlaceholderSnippetType1RvData> {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_placeholder_snippet_type_1, parent, false
        )
        val viewHolder = ViewBindingViewHolder<PlaceholderSnippetType1RvData>(
            LayoutPlaceholderSnippetType1Binding.bind(view)
        )
        // The safe call means no click wiring is made when the holder's binding is null.
        viewHolder.binding?.root?.createPlaceholderSnippetType1ClickListener(
            viewHolder, this
        )
        return viewHolder
    }

    override fun bindWithPayloads(
        item: PlaceholderSnippetType1RvData,
        holder: ViewBindingViewHolder<PlaceholderSnippetType1RvData>,
        payloads: List<Any>
    ) {
        // Unlike bind, this path sends no impression.
        super.bindWithPayloads(item, holder, payloads)
        val binding = holder.binding as? LayoutPlaceholderSnippetType1Binding ?: return
        val selectedPlaceholderState =
            item.placeholderStates?.firstOrNull { placeholder -> placeholder.isSelected }
        // With no selection, the old lottie, icon and title stay bound, but the root is hidden
        // below, so they are not seen.
        if(selectedPlaceholderState != null) {
            binding.lottieView.bindLottieView(selectedPlaceholderState.lottieData)
            binding.topIcon.bindIconTextView(selectedPlaceholderState.iconData)
            binding.tvTitle.bindTextView(selectedPlaceholderState.title)

        }
        binding.root.visibility =
            if (selectedPlaceholderState != null) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Action key passed to onItemChanged with every full bind, so one impression goes out per
         * bind, not once per item.
         */
        const val ACTION_PLACEHOLDER_LOADING_IMPRESSION = "placeholder_loading_impression"
    }
}
