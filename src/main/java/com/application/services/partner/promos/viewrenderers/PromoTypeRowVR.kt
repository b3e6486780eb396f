/*
 * Renders a promo type row in a RecyclerView through PromoTypeRowItemViewBinding, following the
 * same pattern as the intro row. createViewHolder inflates the binding into a
 * ViewBindingViewHolder. bind delegates text, visibility and icon loading to the companion
 * bindData and then styles the row by its active flag. Inactive rows show a tag, drop the deep
 * link and click handling, and use the tertiary colour. Active rows hide the tag, set primary,
 * secondary and info colours, and attach a debounced RowClickHandler.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.PromoTypeRowItemViewBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.zimageloader.ZImageLoader

class PromoTypeRowVR(
    val universalInteractionListener: ItemActionListener? = null,
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(PromoTypeRowRVData::class.java) {

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val data = item as PromoTypeRowRVData
        (holder as ViewBindingViewHolder<PromoTypeRowRVData>).let { viewHolder ->
            val binding = viewHolder.binding as? PromoTypeRowItemViewBinding ?: return

            // Only an explicit false marks a row inactive; any other value goes to the active
            // branch.
            if (data.active == false) {
                // bindData runs first because it would make tvDeeplink visible for a non-blank
                // deepLink, which the next lines then hide.
                bindData(data, viewHolder)
                binding.tagComingSoon.text = data.tagText
                binding.tagComingSoon.visibility = View.VISIBLE
                binding.tvDeeplink.visibility = View.GONE
                viewHolder.itemView.setOnClickListener(null)
                // Android's setOnClickListener makes a view clickable even when given null, so
                // clickable is cleared after it; swapping the two lines would leave the row
                // clickable.
                viewHolder.itemView.isClickable = false
                binding.run {
                    tvTitle.setTextColor(
                        AppContextHolder.getColor(
                            R.color.colorTertiaryVariant
                        )
                    )
                    tvSubtitle.setTextColor(
                        AppContextHolder.getColor(
                            R.color.colorTertiaryVariant
                        )
                    )
                    tvInsights.setTextColor(
                        AppContextHolder.getColor(
                            R.color.colorTertiaryVariant
                        )
                    )
                }
            } else {
                // Hiding the tag and resetting all three text colours undoes any inactive styling
                // left on a recycled holder.
                binding.tagComingSoon.visibility = View.GONE
                bindData(data, viewHolder)
                binding.run {
                    tvTitle.setTextColor(AppContextHolder.getColor(R.color.textColorPrimaryVariant))
                    tvSubtitle.setTextColor(
                        AppContextHolder.getColor(
                            R.color.textColorSecondaryVariant
                        )
                    )
                    tvInsights.setTextColor(AppContextHolder.getColor(R.color.info_text_color))
                }
                viewHolder.itemView.setDebouncedClick(
                    RowClickHandler(viewHolder, this)
                )
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the item view to its parent itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewBindingViewHolder<PromoTypeRowRVData>(
            PromoTypeRowItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    companion object {
        /**
         * This is callable without a renderer instance and returns silently when the holder's
         * binding is of another type.
         */
        fun bindData(
            data: PromoTypeRowRVData,
            holder: ViewBindingViewHolder<*>
        ) {
            val binding =
                holder.binding as? PromoTypeRowItemViewBinding
                    ?: return
            binding.tvTitle.text = data.title
            binding.tvSubtitle.text = data.subTitle
            binding.tvInsights.text = data.insightText
            val hasSubtitle = !data.subTitle.isNullOrBlank()
            // isVisible maps true to VISIBLE and false to GONE. So a null or blank subtitle, icon
            // URL, deep link or insight removes that view from the layout.
            binding.tvSubtitle.isVisible = hasSubtitle
            val hasImgUrl = !data.imgUrl.isNullOrBlank()
            binding.ivIcon.isVisible = hasImgUrl
            val isDeepLinkAvailable = !data.deepLink.isNullOrBlank()
            binding.tvDeeplink.isVisible = isDeepLinkAvailable
            val hasInsight = !data.insightText.isNullOrBlank()
            binding.tvInsights.isVisible = hasInsight

            // The image load is skipped when the URL is blank, since the icon is already GONE.
            if (hasImgUrl) {
                ZImageLoader.loadUrlWithKey(binding.ivIcon, null, data.imgUrl, 2, null, null, null)
            }
        }
    }
}
