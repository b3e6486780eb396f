/*
 * Renders a selectable photo tile. Each bind loads the photo and shows the selected icon only when
 * isSelected is true. It also sets a tap handler that flips isSelected on the item object itself
 * and then publishes a PhotoItemClickEvent through the callback, so the receiver sees the
 * already-toggled item.
 */
package com.application.services.partner.utils.photoshoot.ui.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.databinding.ItemListPhotoMultiSelectBinding
import com.application.services.partner.utils.photoshoot.PhotoshootCallback
import com.application.services.partner.utils.photoshoot.PhotoshootState
import com.application.services.partner.utils.photoshoot.ui.model.PhotoMultiSelectItemRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.zimageloader.ZImageLoader

class PhotoMultiSelectRenderer(
    private val communicator: PhotoshootCallback,
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(PhotoMultiSelectItemRVData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            ItemListPhotoMultiSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingViewHolder<PhotoMultiSelectItemRVData>(binding)
    }

    override fun bindViewHolder(item: ListItem, viewHolder: RecyclerView.ViewHolder) {
        val data = item as PhotoMultiSelectItemRVData
        val holder = viewHolder as ViewBindingViewHolder<PhotoMultiSelectItemRVData>

        (holder.binding as? ItemListPhotoMultiSelectBinding)?.let { binding ->
            ZImageLoader.loadUrlSimple(binding.ivPhoto, data.imagePath, null)

            // GONE rather than INVISIBLE, so an unselected tile lays out as if the icon were
            // absent.
            binding.selectedIcon.visibility =
                if (data.isSelected) View.VISIBLE else View.GONE

            binding.root.setOnDebouncedClickListener {
                // The flag changes in place, but the icon is not touched here. For example, false
                // becomes true, and the icon appears only after the item is bound again.
                data.isSelected = !data.isSelected
                // The position is read at tap time, after the toggle.
                communicator.publishState(
                    PhotoshootState.PhotoItemClickEvent(data, holder.adapterPosition)
                )
            }
        }
    }

}
