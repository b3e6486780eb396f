/*
 * Renders TagTextModel rows made of a status tag, left and right text and a right button. bind
 * styles the tag from tagText with its own colours, or otherwise through the generic text binding.
 * createViewHolder sends debounced taps on the left text to one listener, and taps on the right
 * text or the right button to the other.
 */
package com.application.services.partner.ui.viewrenderers

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.ItemViewTagTitleBinding
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import java.util.WeakHashMap

class TagTextVR(
    internal val leftTextInteractionListener: ItemActionListener? = null,
    internal val rightTextInteractionListener: ItemActionListener? = null
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(TagTextModel::class.java) {

    /**
     * Caches each tag view's text colours from its first bind. The weak keys let views that are no
     * longer referenced be collected.
     */
    private val defaultTagTextColors = WeakHashMap<View, ColorStateList>()

    override fun bind(model: ListItem, holder: RecyclerView.ViewHolder) {
        val item = model as TagTextModel
        val viewHolder = holder as ViewBindingViewHolder<*>
        (viewHolder.binding as? ItemViewTagTitleBinding)?.apply {
            statusTag.apply {
                // getOrPut stores the colours only the first time this view is seen, before any
                // tagTextColor overrides them; later binds of the recycled view reuse that saved
                // value.
                val defaultTextColors = defaultTagTextColors.getOrPut(this) { textColors }
                // When tagText is null, the tag is driven by item.tag alone, and the colour, tag
                // and border settings below are left as a previous bind set them.
                if (item.tagText != null) {
                    setTextOrHide(item.tagText)
                    // With no tagTextColor the view gets back the text colour it had when first
                    // bound.
                    item.tagTextColor?.let { this.setTextColor(it) } ?: this.setTextColor(defaultTextColors)
                    this.setTagColor(item.tagColor)
                    // The border takes the same colour as the tag fill.
                    this.setBorderColor(item.tagColor)
                } else
                    this.bindTextView(item.tag)
            }
            tvRight.bindTextView(item.rightText)
            tvLeft.bindTextView(item.leftText)
            rightButton.bindButton(item.rightButton)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_view_tag_title, parent, false)
        val binding = ItemViewTagTitleBinding.bind(view)
        val viewHolder = ViewBindingViewHolder<TagTextModel>(binding)
        // Debouncing limits rapid repeat taps, and the event id is read when the tap happens.
        binding.tvLeft.setDebouncedClick {
            leftTextInteractionListener?.onItemActionsOccurred(
                viewHolder.getEventId()
            )
        }
        binding.tvRight.setDebouncedClick {
            rightTextInteractionListener?.onItemActionsOccurred(
                viewHolder.getEventId()
            )
        }
        // The right button shares the right-text listener, so that listener receives the same
        // event for both views.
        binding.rightButton.setDebouncedClick {
            rightTextInteractionListener?.onItemActionsOccurred(
                viewHolder.getEventId()
            )
        }
        return viewHolder
    }
}
