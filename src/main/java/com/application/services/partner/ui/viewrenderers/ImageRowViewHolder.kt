/*
 * View holder for a horizontally scrolling row of images inside a list item. The init block builds
 * a nested ListAdapter with a single SingleImageViewRenderer and attaches it to the binding's
 * secondRecyclerView. bind turns each photo URL into a SingleImageData with base-spacing margins
 * and submits the results. Image taps come back through ImageRowListener, which forwards the
 * holder's current ImageRowData and the tapped position to ImageRowInteraction.
 */
package com.application.services.partner.ui.viewrenderers

import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.databinding.DualRecyclerBinding
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class ImageRowViewHolder(
    binding: DualRecyclerBinding,
    interaction: ImageRowInteraction
) : ViewBindingViewHolder<ImageRowData>(binding) {

    val adapter: ListAdapter
    init {
        // The listener keeps this holder so it can read whichever row is bound at the time of a
        // click.
        val listener = ImageRowListener(interaction, this)

        adapter = ListAdapter(
            arrayListOf(
                SingleImageViewRenderer(listener)
            )
        )

        binding.secondRecyclerView.run {
            layoutManager = LinearLayoutManager(
                this.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // The qualifier is needed because, inside run, a plain adapter would refer to the
            // RecyclerView's own property.
            adapter = this@ImageRowViewHolder.adapter
        }
    }

    class ImageRowListener(
        val interaction: ImageRowInteraction,
        val holder: ImageRowViewHolder
    ) : ItemActionListener {
        override fun onItemChanged(
            item: ListItem?,
            position: Int,
            changePayload: String?
        ) {

        }

        override fun onItemClicked(
            item: ListItem?,
            position: Int
        ) {
            // Clicks on anything other than SingleImageData are dropped. The position passed on is
            // the index in the nested image list, not the outer row position.
            if (item !is SingleImageData) return
            val imageRow = holder.item
            holder.adapterPosition
            interaction.onImageClicked(imageRow, position)
        }
    }

    interface ImageRowInteraction {
        fun onImageClicked(item: ImageRowData?, position: Int)
    }

    override fun bind(item: ImageRowData) {
        super.bind(item)
        // Only photoUrlList feeds the row, so an empty list submits no images.
        adapter.submitList(item.photoUrlList.map {
            SingleImageData(it).apply {
                this.layoutConfigData = LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_base,
                    marginEnd = R.dimen.sushi_spacing_base
                )
            }
        })
    }
}
