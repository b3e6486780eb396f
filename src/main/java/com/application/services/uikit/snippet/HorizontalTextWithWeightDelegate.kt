/*
 * Binds a HorizontalTextWithWeightData row to a layout of three text views whose widths follow
 * per-text weights, and reports taps to an optional listener. createViewHolder inflates the
 * binding and attaches debounced click listeners once per holder. Each listener reads the holder's
 * item and adapter position at tap time, so it reports whichever row is bound at that moment. bind
 * applies the size and background config, then fills each text slot from the item's text and
 * weight lists by index.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.uikit.databinding.LayoutHorizontalTextWithWeightBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.isFloatEqual
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class HorizontalTextWithWeightDelegate(val listener: ItemActionListener?) : ItemViewBinder<HorizontalTextWithWeightData, ViewBindingViewHolder<HorizontalTextWithWeightData>>(HorizontalTextWithWeightData::class.java) {

    override fun bind(item: HorizontalTextWithWeightData, holder: ViewBindingViewHolder<HorizontalTextWithWeightData>) {
        // A holder whose binding is of another type is left unchanged.
        val binding = holder.binding as? LayoutHorizontalTextWithWeightBinding ?: return

        // Apply size config
        binding.root.applySizeConfig(item.layoutConfigData)

        // Apply background config
        binding.root.applyBackgroundConfig(item.bgConfigData)

        // Indexes 0 to 2 map to the three views. A missing text binds null, a missing weight
        // counts as 0, and list entries past index 2 are ignored.
        listOf(binding.text1, binding.text2, binding.text3).forEachIndexed { index, textView ->
            textView.bindTextView(item.textList.getOrNull(index))

            // Apply weight
            val params = textView.layoutParams as ConstraintLayout.LayoutParams
            val weight = item.textWeights.getOrNull(index) ?: 0f
            params.horizontalWeight = weight
            // A nonzero weight gets width 0 so the weight decides the view's share, while weight 0
            // wraps content; e.g. weights [1, 2] size text1 and text2 by weights 1 and 2, and
            // text3 wraps its text.
            params.width = if (weight.isFloatEqual(0f)) ConstraintLayout.LayoutParams.WRAP_CONTENT else 0
            textView.layoutParams = params
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<HorizontalTextWithWeightData>  {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutHorizontalTextWithWeightBinding.inflate(inflater, parent, false)

        return ViewBindingViewHolder<HorizontalTextWithWeightData>(binding).apply {
            // Root taps report an empty action and each text view reports its own action name;
            // runCatching drops any exception thrown while reading the item or calling the
            // listener.
            binding.root.setOnDebouncedClickListener {
                runCatching {
                    val item = this@apply.item
                    val position = adapterPosition
                    listener?.onItemChanged(item, position, "")
                }
            }

            binding.text1.setOnDebouncedClickListener {
                runCatching {
                    val item = this@apply.item
                    val position = adapterPosition
                    listener?.onItemChanged(item, position, "text_1_click")
                }
            }

            binding.text2.setOnDebouncedClickListener {
                runCatching {
                    val item = this@apply.item
                    val position = adapterPosition
                    listener?.onItemChanged(item, position, "text_2_click")
                }
            }

            binding.text3.setOnDebouncedClickListener {
                runCatching {
                    val item = this@apply.item
                    val position = adapterPosition
                    listener?.onItemChanged(item, position, "text_3_click")
                }
            }
        }
    }
}
