/*
 * Binds NotificationItemRVData items to an inflated NotificationItemBinding: titles, an optional
 * left icon, an optional media image, a close icon, and the row's size and background. The view
 * holder and its two click listeners are built once in createViewHolder. onBindViewHolder rewrites
 * every field on each bind, so recycled rows show only the current item. Both image slots take a
 * non-blank URL first.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.databinding.NotificationItemBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.zimageloader.ZImageLoader

class NotificationItemDelegate(val interaction: ItemActionListener) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(NotificationItemRVData::class.java) {

    companion object {}

    override fun onBindViewHolder(item: ListItem, holder: RecyclerView.ViewHolder) {
        val notificationItemRVData: NotificationItemRVData = item as NotificationItemRVData
        (holder as ViewBindingViewHolder<*>).binding.let {
            // If the holder's binding is not a NotificationItemBinding, the whole bind is skipped
            // and the row keeps whatever it showed before.
            it as? NotificationItemBinding
        }?.let {
            bindTextView(textView = it.titleText, textData = notificationItemRVData.title)
            bindTextView(
                textView = it.subtitleText,
                textData = notificationItemRVData.subtitle
            )

            bindTextView(textView = it.clickText, textData = notificationItemRVData.clickText)
            val imageView: ImageView = it.startIcon
            val url: String? = notificationItemRVData.leftIconImageUrl
            // A blank URL counts as missing. For example, "  " falls through to leftDrawable, and
            // if there is no drawable either, the icon is hidden.
            val url2: String? = if (url == null || url.isBlank()) null else url
            if (url2 != null) {
                // Every branch sets visibility explicitly,
                // so a recycled view never keeps the state from its previous item.
                imageView.setVisibility(View.VISIBLE)
                ZImageLoader.loadUrlSimple(imageView, url2, null)
            } else {
                val drawable: Drawable? = notificationItemRVData.leftDrawable
                if (drawable != null) {
                    imageView.setVisibility(View.VISIBLE)
                    imageView.setImageDrawable(drawable)
                } else {
                    imageView.setVisibility(View.GONE)
                }
            }
            // Size and background come from the item's layout and background configs and are
            // applied to the whole row on every bind.
            holder.itemView.applySizeConfig(layoutConfigData = notificationItemRVData.layoutConfigData)
            holder.itemView.applyBackgroundConfig(cardData = notificationItemRVData.bgConfigHolder.config)
            val sushiIconTextView: SushiIconTextView = it.closeIcon
            // The close icon shows only for dismissible notifications. Its click listener stays
            // attached either way.
            if (notificationItemRVData.isNotificationDismissible) {
                sushiIconTextView.setVisibility(View.VISIBLE)
            } else {
                sushiIconTextView.setVisibility(View.GONE)
            }
            val imageView2: ImageView = it.mediaImg
            val imageUrl: String? = notificationItemRVData.mediaImageUrl
            // Unlike the left icon, the media image has no drawable fallback, so a null or blank
            // URL hides it.
            val str: String? = if (imageUrl == null || imageUrl.isBlank()) null else imageUrl
            if (str != null) {
                imageView2.setVisibility(View.VISIBLE)
                ZImageLoader.loadUrlSimple(imageView2, str, null)
            } else {
                imageView2.setVisibility(View.GONE)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val notificationItemBinding: NotificationItemBinding =
            NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewBindingViewHolder: ViewBindingViewHolder<NotificationItemRVData> =
            ViewBindingViewHolder<NotificationItemRVData>(viewBinding = notificationItemBinding)
        val constraintLayout: ConstraintLayout = notificationItemBinding.root
        // Listeners are created once per holder and are given the holder and this delegate rather
        // than an item, so they can look up whichever item is bound when the click happens.
        constraintLayout.setDebouncedClick(
            onClick = ListItemClickListener(
                handler = this,
                holder = viewBindingViewHolder
            )
        )
        // Taps on the close icon go through ListItemOneClickListener instead of the row's
        // ListItemClickListener.
        notificationItemBinding.closeIcon.setDebouncedClick(
            onClick = ListItemOneClickListener(
                handler = this,
                holder = viewBindingViewHolder
            )
        )
        return viewBindingViewHolder
    }
}
