/*
 * Renders a radio-style choice row in a RecyclerView and reports row clicks to an optional
 * listener. createViewHolder inflates the row and attaches one debounced click handler per holder,
 * which reads the holder's item and position when the click fires rather than when the handler is
 * set. Full binds and matching ExpandState payloads both go through bindItem. bindItem sets the
 * title, the subtitle and its colour, the recommended tag, the divider and the checked state from
 * the item. The selected-value text replaces the subtitle only when the item is selected and that
 * text is non-blank.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.RadioInputViewItemBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.expandcollapse.ExpandStateTag
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide

/**
 * The listener is optional; when it is null, a click passes the position check and then does
 * nothing.
 */
class RadioChoiceVR(
    val inputSelectedListener: ItemActionListener? = null
) : ItemViewBinder<RadioChoiceRVData, ViewBindingViewHolder<*>>(RadioChoiceRVData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        val binding =
            RadioInputViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ViewBindingViewHolder<RadioChoiceRVData>(binding)
        // Clicks are debounced, and a holder no longer bound to an adapter position returns early,
        // so the listener is not handed a row that has been removed.
        setDebouncedClick(viewHolder.itemView) {
            when (viewHolder.bindingAdapterPosition) {
                RecyclerView.NO_POSITION -> return@setDebouncedClick
            }
            inputSelectedListener?.onItemClicked(viewHolder.item, viewHolder.adapterPosition)
        }
        return viewHolder
    }

    override fun bindViewHolder(item: RadioChoiceRVData, holder: ViewBindingViewHolder<*>) {
        bindItem(item, holder)
    }

    override fun bindWithPayloads(
        item: RadioChoiceRVData,
        holder: ViewBindingViewHolder<*>,
        payloads: List<Any>
    ) {
        // Rebind when an expand/collapse payload targets this item's header
        payloads.forEach { item1 ->
            if (item1 is ExpandStateTag && item1.id == item.headerId) {
                // Only an ExpandState for this item's header triggers a rebind; other
                // payloads and other headers leave the row as it is.
                if (item1 is ExpandStateTag.ExpandState)
                    bindItem(item, holder)
            }
        }
    }

    /**
     * Nothing is bound unless the holder's binding is a RadioInputViewItemBinding. Example:
     * selected = true with a non-blank selectedValueText shows that text in blue with the
     * bottom-right button visible. Selected = true with a blank selectedValueText takes the else
     * branch instead, showing the plain subtitle in the tertiary colour with the button hidden.
     */
    override fun bindItem(item: RadioChoiceRVData, holder: ViewBindingViewHolder<*>) {
        (holder.binding as? RadioInputViewItemBinding)?.let { binding ->
            binding.root.applySizeConfig(item.layoutConfigData)
            binding.tvTitle.setTextOrHide(item.title)

            if (item.selectedValueText.isNullOrBlank().not() && item.selected) {
                binding.tvSubtitle.setTextColor(
                    AppContextHolder.mContext.resources.getColor(
                        R.color.sushi_blue_500,
                        AppContextHolder.mContext.theme
                    )
                )
                binding.tvSubtitle.setTextOrHide(item.selectedValueText)
                // Always true in this branch, since the branch condition already requires
                // non-blank text.
                binding.btnBottomRight.isVisible = item.selectedValueText.isNullOrBlank().not()
            } else {
                binding.tvSubtitle.setTextColor(
                    AppContextHolder.mContext.resources.getColor(
                        R.color.textColorTertiary,
                        AppContextHolder.mContext.theme
                    )
                )
                binding.tvSubtitle.setTextOrHide(item.subtitle)
                binding.btnBottomRight.isVisible = false
            }

            binding.recommendedTag.isVisible = item.isRecommended

            binding.bottomDivider.isVisible = item.showDivider

            binding.radioButton.isChecked = item.selected
        }
    }

}
