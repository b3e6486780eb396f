/*
 * Binds banner image rows in a RecyclerView list. createViewHolder inflates the banner layout,
 * wraps its rounded image view in a RoundedImageItemBinding and installs one debounced click
 * listener per holder. bind then loads the item's imageUrl into that view and applies config
 * margins when the item asks for them. Clicks go to the supplied ItemActionListener with the
 * holder's current item and adapter position.
 */
package com.application.services.partner.support.ui.viewrenderers

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.support.databinding.RoundedImageItemBinding
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import com.zomato.zimageloader.ZImageLoader

class FssaiBannerRenderer(
    val listener: ItemActionListener
) : ItemViewBinder<ListItem, ViewHolder>
    (FssaiBannerRvData::class.java as Class<ListItem>) {

    override fun bind(item: ListItem, holder: ViewHolder) {
        // The cast is unconditional, so an item of any other type throws ClassCastException.
        val data = item as FssaiBannerRvData
        (holder as ViewBindingViewHolder<*>).apply {
            val bind = binding as? RoundedImageItemBinding?
            ZImageLoader.loadUrlWithFade(bind?.image,data.imageUrl,2,null)

            // Margins are applied only when applyMarginFromConfig is true; otherwise the item
            // view's margins are left as they are.
            if(data.applyMarginFromConfig) applyLayoutMargins(itemView,data.configHolder.layoutConfig)

        }
    }



    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fssai_banner_image, parent, false)
        // Fails fast with a NullPointerException naming the resource when the inflated layout
        // lacks ivFssaiBanner.
        val binding = (l0.N(R.id.ivFssaiBanner, view) as SushiRoundedImageView?)?.let {RoundedImageItemBinding(
            view as ConstraintLayout,
            it
        ) }?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ivFssaiBanner))

        val holder = ViewBindingViewHolder<FssaiBannerRvData>(binding)

        // Set once per holder rather than in bind. Item and position are read when the click
        // happens, so after rebinding the listener reports the row currently shown.
        holder.itemView.setOnDebouncedClickListener {
            listener.onItemClicked(holder.item, holder.adapterPosition)
        }

        return holder
    }
}
