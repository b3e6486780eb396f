/*
 * Binds TwoTextHorizontalData to a horizontal two-text list row and turns taps into actions for an
 * optional listener. createViewHolder inflates the layout and, only when a listener is given, sets
 * debounced clicks on the left text, the right text and the root. Each click reads the item the
 * holder holds at click time rather than one captured at creation, so a recycled holder reports
 * its current row. bind applies background, margins, padding, texts and horizontal bias, while
 * bindWithPayloads updates only the background.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.uikit.databinding.LayoutTwoTextHorizontalBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class TwoTextHorizontalVR(
    val listener: ItemActionListener? = null
): ItemViewBinder<TwoTextHorizontalData, ViewBindingViewHolder<TwoTextHorizontalData>>(TwoTextHorizontalData::class.java) {

    override fun bind(
        item: TwoTextHorizontalData,
        holder: ViewBindingViewHolder<TwoTextHorizontalData>
    ) {
        (holder.binding as? LayoutTwoTextHorizontalBinding)?.apply {
            root.apply {
                applyBackgroundConfig(item.bgConfigHolder.value)
                applyLayoutMargins(item.layoutConfigData)
                applyPaddingConfig(item.layoutConfigData)
            }
            twoTextHorizontalLeftText.bindTextView(item.leftText)
            twoTextHorizontalRightText.bindTextView(item.rightText)

            // horizontalBias places each text within its constraints, from 0f at the start to 1f
            // at the end; a null bias falls back to 0.5f, the centre. Assigning layoutParams back
            // makes the view lay out again with the new bias.
            twoTextHorizontalLeftText.layoutParams =
                (twoTextHorizontalLeftText.layoutParams as ConstraintLayout.LayoutParams)
                    .apply { horizontalBias = item.leftTextHorizontalBias ?: 0.5f }
            twoTextHorizontalRightText.layoutParams =
                (twoTextHorizontalRightText.layoutParams as ConstraintLayout.LayoutParams)
                    .apply { horizontalBias = item.rightTextHorizontalBias ?: 0.5f }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<TwoTextHorizontalData> {
        val binding = LayoutTwoTextHorizontalBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_two_text_horizontal, parent, false)
        )
        val vbHolder = ViewBindingViewHolder<TwoTextHorizontalData>(binding)
        // Without a listener no click handlers are set, so the row and its texts stay
        // non-interactive here.
        listener?.let {
            binding.twoTextHorizontalLeftText.setDebouncedClick {
                vbHolder.item?.let {
                    // Only the left-text action sets is_2_text_seperator_left_text. subActionType
                    // tells the listener which of the three areas was tapped. position is read
                    // when the click happens and can be RecyclerView.NO_POSITION if the holder is
                    // no longer bound to an adapter position.
                    listener?.onAction(ActionSnippetItemData(
                        clickAction = it.clickAction,
                        subActionType = "left",
                        is_2_text_seperator_left_text = true,
                        snippetSourceType = it.type,
                        data = it,
                        position = vbHolder.bindingAdapterPosition,
                    ))
                }
            }
            binding.twoTextHorizontalRightText.setDebouncedClick {
                vbHolder.item?.let {
                    listener?.onAction(ActionSnippetItemData(
                        clickAction = it.clickAction,
                        subActionType = "right",
                        snippetSourceType = it.type,
                        data = it,
                        position = vbHolder.bindingAdapterPosition,
                    ))
                }
            }
            // Because the texts carry their own click listeners, taps on them are handled there;
            // this listener gets taps on the rest of the row.
            binding.root.setDebouncedClick {
                vbHolder.item?.let {
                    listener?.onAction(ActionSnippetItemData(
                        clickAction = it.clickAction,
                        subActionType = "parent",
                        snippetSourceType = it.type,
                        data = it,
                        position = vbHolder.bindingAdapterPosition,
                    ))
                }
            }
        }
        return vbHolder
    }

    // Re-applies the background when a background payload for this item arrives.
    override fun bindWithPayloads(
        item: TwoTextHorizontalData,
        holder: ViewBindingViewHolder<TwoTextHorizontalData>,
        payloads: List<Any>
    ) {
        // Only SnippetBackground payloads whose dataID equals this item's id are handled; other
        // payloads are ignored. A SnippetBackground that is not a Background subtype passes null
        // to applyBackgroundConfig.
        payloads.forEach {
            if(it is SnippetBackground) {
                val dataId = it.dataID
                if(item.id == dataId) {
                    // post defers the background change until the view's message queue runs it,
                    // after the current bind pass.
                    holder.itemView.post {
                        holder.itemView.applyBackgroundConfig((it as? SnippetBackground.Background)?.bgConfigData)
                    }
                }
            }
        }
    }

    companion object {
        const val viewType: Int = 0
    }

}
