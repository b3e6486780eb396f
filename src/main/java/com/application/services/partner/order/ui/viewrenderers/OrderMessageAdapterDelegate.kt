/*
 * Binds an order message row: the card gets a transparent background outlined in the message
 * colour, the text and its leading font icon take the item's colours, and an optional left image
 * is loaded from a URL. Each bind also installs a debounced click handler built from this delegate
 * and the holder.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderMessageRVData
import com.application.services.partner.order.databinding.OrderMessageItemBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setIconDrawable
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zomato.zimageloader.ZImageLoader

class OrderMessageAdapterDelegate(val interactionListener : ItemActionListener) : 
    ItemViewBinder<OrderMessageRVData, RecyclerView.ViewHolder>(OrderMessageRVData::class.java) {

    override fun bind(
        item: OrderMessageRVData,
        holder: RecyclerView.ViewHolder
    ) {
        @Suppress("UNCHECKED_CAST")
        val viewHolder = holder as ViewBindingViewHolder<OrderMessageRVData>
        // A holder whose binding is of another type is left untouched.
        val binding = viewHolder.binding as? OrderMessageItemBinding ?: return
        
        with(binding) {
            root.applyBackgroundConfig(
                backgroundColor = AppContextHolder.mContext.resources.getColor(R.color.color_transparent, AppContextHolder.mContext.theme),
                cornerRadiusResId = R.dimen.sushi_spacing_micro,
                strokeColor = item.messageColor,
                strokeWidthResId = R.dimen.sushi_spacing_pico
            )
            tvMsg.setTextOrHide(item.message)
            tvMsg.setTextColor(item.messageColor)
            // The icon is drawn at the text's own size, so it scales with the message font.
            tvMsg.setIconDrawable(OrderingStateAndCurlRecorder.iconFontGlyph(item.iconFont), item.iconColor, tvMsg.textSize.toInt())
            tvMsg.setCompoundDrawableColor(item.iconColor)

            // Copied to a local so the null check smart-casts it; a blank URL hides the icon and
            // skips loading, so a recycled row does not show a stale image.
            val leftIconImageUrl = item.leftIconImageUrl
            ivMsgIcon.isVisible = leftIconImageUrl != null && leftIconImageUrl.isNotBlank()
            if (leftIconImageUrl != null && leftIconImageUrl.isNotBlank()){
                // No progress bar, listener, placeholder or cross-fade (type 0, not solid).
                ZImageLoader.loadUrl(
                    ivMsgIcon,
                    null,
                    leftIconImageUrl,
                    0, null, 0, 0, null, false
                )
            }
            // Set on every bind so the handler holds this delegate and the current holder.
            root.setDebouncedClick(OrderMessageClickListener(this@OrderMessageAdapterDelegate, viewHolder))
        }

    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Not attached to parent here; the RecyclerView adds the view itself.
        val binding = OrderMessageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The ListItem type argument is erased at runtime, so the cast to an OrderMessageRVData
        // holder in bind still succeeds.
        return ViewBindingViewHolder<ListItem>(binding)
    }

}
