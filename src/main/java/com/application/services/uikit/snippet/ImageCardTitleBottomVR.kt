/*
 * Renders an image card as a title, an icon and a horizontally paging image carousel with a page
 * indicator. createViewHolder wires the carousel once per holder: layout manager, nested adapter,
 * pager snap helper, and an indicator tied to both the snap helper and the adapter's data changes.
 * bind then only pushes per-item data into that setup: config margins and padding, the title, the
 * icon and the image list.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.databinding.ImageCardTitleBottomViewBinding
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.zimageloader.ZImageLoader

class ImageCardTitleBottomVR(
    val listener: ItemActionListener?
) : ItemViewBinder<ImageCardRVData, ViewBindingViewHolder<ImageCardRVData>>(ImageCardRVData::class.java) {

    override fun bind(item: ImageCardRVData, holder: ViewBindingViewHolder<ImageCardRVData>) {
        // A holder whose binding is of any other type is left untouched.
        val binding = holder.binding as? ImageCardTitleBottomViewBinding ?: return
        val configHolder = item.configHolder

        binding.root.applyLayoutMargins(configHolder.config)
        binding.root.applyPaddingConfig(configHolder.config)

        binding.tvTitle.setTextOrHide(item.title)

        binding.ivIcon.run {
            // A non-blank URL wins over the drawable; otherwise the drawable is set, which clears
            // the icon when it is null.
            if (!item.iconImageUrl.isNullOrBlank()) {
                ZImageLoader.loadUrlSimple(this, item.iconImageUrl, null)
            } else {
                setImageDrawable(item.iconDrawable)
            }
        }

        (binding.rvImages.adapter as? ListAdapter)?.submitList(item.imageUrlList?.map {
            // Each URL is wrapped with the same fixed extra arguments, and a null list is
            // submitted as null.
            ImageSnippetData(it, -1, 0, "16:9")
        })

        // The indicator shows only for two or more images: one image or a null list gives GONE,
        // three images give VISIBLE.
        binding.rvIndicator.visibility =
            if (item.imageUrlList != null && item.imageUrlList.size > 1) View.VISIBLE else View.GONE
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<ImageCardRVData> {
        val binding = ImageCardTitleBottomViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<ImageCardRVData>(binding)

        // Reading holder.item inside the lambda reports whichever item is bound when the click
        // happens, not the one present at creation.
        holder.itemView.setOnDebouncedClickListener {
            listener?.onItemClicked(holder.item, holder.adapterPosition)
        }

        binding.rvImages.layoutManager =
            LinearLayoutManager(
                /* context = */ binding.rvImages.context,
                /* orientation = */ RecyclerView.HORIZONTAL,
                /* reverseLayout = */ false
            )
        binding.rvImages.setHasFixedSize(true)
        binding.rvImages.adapter =
            ListAdapter(listOf(ImageVR(ImageItemListener(this, holder))))
        binding.rvImages.setAutoScrollEnabled(true)

        // The snap helper must be attached before the indicator, because attachRecyclerView takes it as an
        // argument.
        val helper = PagerSnapHelper().apply { attachToRecyclerView(binding.rvImages) }
        binding.rvIndicator.attachRecyclerView(binding.rvImages, helper)
        val observer = binding.rvIndicator.getAdapterDataObserver()
        // This registration depends on the adapter being set above; with no adapter the ?. skips
        // it, and the indicator would not follow lists submitted in bind.
        binding.rvImages.adapter?.registerAdapterDataObserver(observer)

        binding.rvImages.scheduleNextScroll()
        return holder
    }

}
