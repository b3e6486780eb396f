/*
 * Binds CardWithTitleImageRvData items into a card with an image, a title and a subtitle.
 * createViewHolder attaches one click handler per holder on the whole card. The handler reports
 * the holder's current item and adapter position to the listener and ignores clicks before an item
 * is attached. bind sets margins, elevation, the container's minimum height, the image and both
 * texts on every bind, so nothing carries over from a recycled item.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.databinding.CardTitleImageViewBinding
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class TitleImageCardDelegate(val listener: ItemActionListener?) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(CardWithTitleImageRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CardTitleImageViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The listener is attached once here instead of in bind, and the item is read at click
        // time.
        return ViewBindingViewHolder<CardWithTitleImageRvData>(binding).apply {
            binding.root.setOnDebouncedClickListener {
                if (item != null) listener?.onItemClicked(item, bindingAdapterPosition)
            }
        }
    }

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val data = item as CardWithTitleImageRvData
        val vh = holder as ViewBindingViewHolder<*>

        vh.binding.let { binding ->
            if (binding is CardTitleImageViewBinding) {

                binding.root.applyLayoutMargins(data.layoutConfigData)

                binding.root.cardElevation = data.elevation

                // The minimum height is set when shouldSetMinHeight is true and cleared otherwise.
                if (data.shouldSetMinHeight)
                    // Resetting the height to 0 in the other branch stops a recycled holder from
                    // keeping the previous card's minimum height.
                    binding.llContainer.minimumHeight = data.minCardHeight
                else
                    binding.llContainer.minimumHeight = 0

                binding.ivImage.bindImageView(data.url)
                binding.txtTitle.bindTextView(data.title)
                binding.txtSubtitle.bindTextView(data.subTitle)

            }
        }
    }
}
