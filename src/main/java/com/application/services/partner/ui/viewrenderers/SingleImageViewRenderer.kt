/*
 * Renders single-image list items. createViewHolder inflates the item layout and, when a width
 * ratio is given, sets each item's width to that fraction of the screen width. Binding is handed
 * to SingleImageViewHolder, which also receives the action listener.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.databinding.SingleImageItemBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlin.math.roundToInt

class SingleImageViewRenderer(
    val listener: ItemActionListener,
    val widthRatio: Float? = null
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(SingleImageData::class.java) {

    /**
     * For lists whose listener may be absent (the review card's photo row): without one, taps do
     * nothing.
     */
    constructor(listener: ItemActionListener?) : this(
        listener ?: object : ItemActionListener {
            // No-op listener that fills the primary constructor's non-null parameter. Through this
            // constructor widthRatio stays null, so items keep their layout width.
            override fun onItemClicked(item: ListItem?, position: Int) {}
            override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {}
        }
    )

    /**
     * Both casts are unchecked, so a holder or item not produced for this renderer throws
     * ClassCastException.
     */
    override fun bind(item: ListItem, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as SingleImageViewHolder).bind(item as SingleImageData)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SingleImageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Item width is a fraction of the screen width when a ratio is given.
        widthRatio?.let {
            // Inflating with the parent but without attaching gives the root layout params
            // generated by the parent, so updateLayoutParams has params to change.
            binding.root.updateLayoutParams {
                // The full display width is used, not the parent's width, so padding or margins in
                // the list do not reduce it.
                val widthPx = AppContextHolder.mContext.resources.displayMetrics.widthPixels
                // For example, with 1080 px and a ratio of 0.45, the width is 486 px.
                width = (widthPx * it).roundToInt()
            }
        }
        return SingleImageViewHolder(binding, listener)
    }
}
