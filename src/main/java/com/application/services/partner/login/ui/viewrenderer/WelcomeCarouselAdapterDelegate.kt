/*
 * Binds welcome carousel rows. createViewHolder inflates the row binding into a holder, and
 * onBindViewHolder sets the title and attaches a debounced click that reports to the interaction
 * listener through CarouselItemClickListener. It then loads the image. The item and holder casts
 * throw on other types, while a binding of another type ends binding early.
 */
package com.application.services.partner.login.ui.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.login.data.model.LoginCarouselItem
import com.application.services.partner.login.databinding.ItemWelcomeCarouselBinding
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class WelcomeCarouselAdapterDelegate(
    val interactionListener: ItemActionListener,
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(LoginCarouselItem::class.java) {
    override fun onBindViewHolder(
        item: ListItem,
        holder: RecyclerView.ViewHolder
    ) {
        val loginCarouselItem = item as LoginCarouselItem
        val viewHolder = holder as ViewBindingViewHolder<LoginCarouselItem>
        val binding = viewHolder.binding as? ItemWelcomeCarouselBinding ?: return
        binding.tvTitle.setText(loginCarouselItem.title)
        binding.root.setOnDebouncedClickListener(
            listener = CarouselItemClickListener(this, loginCarouselItem, viewHolder)
        )
        // The image is cleared first, so null or blank URLs leave no previous image on a recycled view.
        binding.ivItem.setImageDrawable(null)
        // takeIf drops empty and whitespace-only URLs as well as null, so a URL such as "  " is
        // skipped and the image stays cleared.
        loginCarouselItem.imageUrl?.takeIf { it.isNotBlank() }?.let { imageUrl ->
            binding.ivItem.loadRoundedImage(imageUrl)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is not attached to the parent here, because the RecyclerView attaches it later.
        val binding = ItemWelcomeCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingViewHolder<LoginCarouselItem>(binding)
    }
}
