/*
 * Draws an image choice card with a title, a rounded image and a circle icon, styled by whether
 * the item is selected. The click handler is attached once, when the holder is created, and is
 * given the holder itself. bind only restyles the views for the current item. Selection changes
 * the label's background and text colours, the card's background colour, the icon glyph and its
 * colour, and the separator, all together.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.support.databinding.TapeSizeSelectionBinding2
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setCornerRadiusBackground
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.getDimenInt

class TapeSizeSelectionRenderer(val listener: ItemActionListener): ItemViewBinder<ImageRadioSelectionData, RecyclerView.ViewHolder>(ImageRadioSelectionData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TapeSizeSelectionBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                // The click is set once per holder rather than on every bind, so the lambda gets
                // the holder instead of a bound item.
                ViewBindingViewHolder<ImageRadioSelectionData>(this).apply {
                    (binding as? TapeSizeSelectionBinding2)?.root?.setDebouncedClick(ImageRadioClickLambda(
                        this@TapeSizeSelectionRenderer, this))
                }
            }
    }
    override fun bind(item: ImageRadioSelectionData, holder: RecyclerView.ViewHolder) {
        // The cast is unchecked but holds, because createViewHolder only creates
        // ViewBindingViewHolder. A binding of another type makes binding null and skips the
        // styling.
        val binding = (holder as ViewBindingViewHolder<ImageRadioSelectionData>).binding as? TapeSizeSelectionBinding2
        (holder as ViewBindingViewHolder<ImageRadioSelectionData>).bind(item)
        binding?.let {
            it.name.setTextOrHide(item.title)
            it.image.loadRoundedImage(ListUtils2.nullToEmpty(item.image))

            val selected = item.isSelected
            // textColor is used as the label's background and as the card's last background
            // argument, not as text colour. The label's text colour is chosen separately.
            val textColor = if (selected) R.color.sushi_blue_500 else R.color.colorPrimary
            it.name.setBackgroundColor(AppContextHolder.getColor(textColor))
            it.name.setTextColor(AppContextHolder.getColor(if (selected) R.color.sushi_white else R.color.textColorPrimary))

            it.root.setCornerRadiusBackground(
                AppContextHolder.getColor(R.color.colorPrimary),
                AppContextHolder.getDimen(R.dimen.sushi_spacing_base),
                AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                AppContextHolder.getColor(textColor))

            it.icon.setText(AppContextHolder.getString(if(selected) R.string.iconfont_tick_circle_fill else R.string.iconfont_circle_empty))
            it.icon.setTextColor(AppContextHolder.getColor(if (selected) R.color.sushi_blue_500 else R.color.colorTertiary))

            // The separator is hidden on the selected card and shown on the others.
            it.separator.visibility = if(selected) View.GONE else View.VISIBLE
        }
    }
}
