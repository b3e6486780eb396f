/*
 * Binds FormElementSelectorData list items into a selector form row of a RecyclerView list.
 * createViewHolder inflates the layout once per holder and wires clicks on both the selector and
 * the title to the listener. Each click reports the holder's current item and adapter position.
 * bind applies size, background, the title, info and bottom texts, the selector text, the stroke
 * colour and a trailing icon. bindWithPayloads calls the base binder first and then refreshes only
 * the selector text, so every other view keeps what the last full bind set.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.databinding.LayoutFormElementSelectorBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.createIconDrawable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class FormElementSelectorDelegate(val listener: ItemActionListener?) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(FormElementSelectorData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutFormElementSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewBindingViewHolder<FormElementSelectorData>(binding).apply {
            binding.selector.setOnDebouncedClickListener {
                // The item is read when the click happens rather than captured at creation, so a
                // recycled holder reports whatever item it holds now. A click before any item is
                // attached is ignored.
                if (item != null) listener?.onItemClicked(
                    item,
                    bindingAdapterPosition
                )
            }
            binding.title.setOnDebouncedClickListener {
                if (item != null) listener?.onItemClicked(
                    item,
                    bindingAdapterPosition
                )
            }
        }
    }

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // The cast depends on this binder being registered for FormElementSelectorData through the
        // constructor's class argument.
        val data = item as FormElementSelectorData
        val vh = holder as ViewBindingViewHolder<*>

        // If the holder's binding is any other type, bind leaves the views untouched.
        vh.binding.let { binding ->
            if (binding is LayoutFormElementSelectorBinding) {

                data.layoutConfigData.let {
                    binding.root.applySizeConfig(it)
                }

                data.bgConfigData.let {
                    binding.root.applyBackgroundConfig(it)
                }

                binding.title.bindTextView(data.title)

                // Passes null info text whenever isInfoTextVisible is false, whatever infoText
                // holds.
                binding.infoText.bindTextView(if (data.isInfoTextVisible) data.infoText else null)

                // A null or blank displayText falls back to the placeholder. For example, "  "
                // shows the placeholder, while "Pune" shows Pune.
                binding.selector.text = data.displayText?.takeUnless { it.isBlank() } ?: data.placeholder
                // A single colour int is wrapped so that every view state draws the same stroke.
                binding.selector.setStrokeColor(android.content.res.ColorStateList.valueOf(data.selectorStrokeColor))

                val drawable = data.icon?.let { createIconDrawable(it, binding.root.context) }
                // Only the right slot gets a drawable. Passing null when there is no icon clears
                // an icon left behind by a previously bound item.
                binding.selector.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                binding.bottomText.bindTextView(data.bottomText)
            }
        }
    }

    override fun bindWithPayloads(item: ListItem, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val data = item as FormElementSelectorData
        val vh = holder as ViewBindingViewHolder<*>
        super.bindWithPayloads(data, holder, payloads)

        vh.binding.let { binding ->
            if (binding is LayoutFormElementSelectorBinding) {
                // This uses the same fallback as bind, so a payload update shows the placeholder
                // whenever displayText is null or blank.
                binding.selector.text = data.displayText?.takeUnless { it.isBlank() } ?: data.placeholder
            }
        }
    }
}
