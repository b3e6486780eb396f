/*
 * Renders the rider details card. createViewHolder runs once per holder: it inflates the layout,
 * applies a background built from theme colours and spacing values, and makes the whole card
 * clickable. bindViewHolder then loads the profile image, sets the title and name, and shows an
 * icon-font glyph for the action only when the item has an icon.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.support.databinding.LayoutRiderDetailsBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zomato.zimageloader.ZImageLoader

/**
 * Public so RiderDetailsClickListener, which is given this renderer, can reach it; it may be null.
 */
class RiderDetailsViewRenderer(
    val interactionListener: ItemActionListener?
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(SupportRiderDetailsData::class.java) {

    override fun bindViewHolder(data: ListItem, holder: RecyclerView.ViewHolder) {
        data as SupportRiderDetailsData
        holder as ViewBindingViewHolder<SupportRiderDetailsData>
        // If the binding is not a LayoutRiderDetailsBinding, the method returns early and the
        // views keep the previous item's content.
        val binding = holder.binding as? LayoutRiderDetailsBinding ?: return

        holder.bind(data)

        // The profile drawable is passed for both drawable arguments, so the same icon appears
        // whenever the image URL does not load.
        ZImageLoader.loadUrlWithDimensions(
            binding.riderDetailsImage, data.imageUrl,
            R.drawable.icon_profile, R.drawable.icon_profile
        )

        binding.riderDetailsTitle.setTextOrHide(data.title)
        binding.riderDetailsName.setTextOrHide(data.name)

        // GONE removes the action from the layout when the icon is null or blank. The text is
        // still set on the next line, even while the action is hidden.
        binding.riderDetailsAction.visibility = if (data.icon.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.riderDetailsAction.text = OrderingStateAndCurlRecorder.iconFontGlyph(data.icon)

    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            com.application.services.partner.zmfeaturesupport.R.layout.layout_rider_details,
            parent,
            false
        )
        val binding = LayoutRiderDetailsBinding.bind(view)
        val holder = ViewBindingViewHolder<SupportRiderDetailsData>(binding)
        // Colours are resolved to ints against the app theme here, while the two dimensions are
        // passed as resource ids.
        binding.root.applyBackgroundConfig(
            AppContextHolder.mContext.resources.getColor(R.color.colorPrimary,AppContextHolder.mContext.theme),
            R.dimen.sushi_spacing_micro,
            AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500,AppContextHolder.mContext.theme),
            R.dimen.sushi_spacing_pico
        )
        // Attached once per holder. It is given the holder rather than an item, so it serves
        // whatever item the holder is bound to later.
        holder.itemView.setDebouncedClick(RiderDetailsClickListener(this, holder))

        return holder
    }

}
