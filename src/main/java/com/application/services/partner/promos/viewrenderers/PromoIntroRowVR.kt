/*
 * Renders a promo intro row in a RecyclerView through PromoGenericItemViewBinding.
 * createViewHolder inflates the binding and wraps it in a ViewBindingViewHolder. bind then casts
 * the item and holder, may pad the row, and hands text, visibility and icon loading to the
 * companion bindData. Rows whose active flag is false get a visible tag, tertiary text colours and
 * no click listener. Other rows hide the tag and get a debounced click handler built from the
 * holder and this renderer.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.PromoGenericItemViewBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.zimageloader.ZImageLoader

/**
 * The data class passed to ItemViewBinder ties this renderer to PromoIntroRowRVData items, so bind
 * assumes it only receives that type.
 */
class PromoIntroRowVR(
    val universalInteractionListener: ItemActionListener? = null,
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(PromoIntroRowRVData::class.java) {

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val data = item as PromoIntroRowRVData
        (holder as ViewBindingViewHolder<PromoIntroRowRVData>).let { viewHolder ->
            val binding = viewHolder.binding as? PromoGenericItemViewBinding ?: return
            // Screen type 1 gets extra vertical padding around the row
            if (data.screenType == 1) {
                val dimensionPixelSize =
                    AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                viewHolder.itemView.setPadding(
                    0,
                    dimensionPixelSize,
                    0,
                    dimensionPixelSize
                )
            }
            // Only an explicit false takes this branch; true, or null if the field is nullable, is
            // treated as active.
            if (data.active == false) {
                // This must run before the deep link is hidden below, because bindData makes
                // tvDeeplink visible whenever deepLink is non-blank.
                bindData(data, viewHolder)
                binding.tagComingSoon.text = data.tagText
                binding.tagComingSoon.visibility = View.VISIBLE
                // The title is pushed down by the macro spacing, presumably to leave room for the
                // tag shown above it.
                val params = binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                binding.tvTitle.layoutParams = params
                binding.tvDeeplink.visibility = View.GONE
                binding.tvTitle.setTextColor(AppContextHolder.getColor(R.color.colorTertiaryVariant))
                binding.tvSubtitle.setTextColor(AppContextHolder.getColor(R.color.colorTertiaryVariant))
                binding.tvInsights.setTextColor(AppContextHolder.getColor(R.color.colorTertiaryVariant))
                viewHolder.itemView.setOnClickListener(null)
            } else {
                // The tag is hidden explicitly because a recycled holder may still show it from an
                // inactive row.
                binding.tagComingSoon.visibility = View.GONE
                bindData(data, viewHolder)
                // Only active rows get a click handler. Inactive rows have theirs cleared
                // above.
                viewHolder.itemView.setDebouncedClick(IntroRowClickHandler(viewHolder, this))
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView attaches item views itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewBindingViewHolder<PromoIntroRowRVData>(
            PromoGenericItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    companion object {

        /**
         * This lives in the companion so it can fill any ViewBindingViewHolder without a renderer
         * instance; it returns silently if the binding is not a PromoGenericItemViewBinding.
         */
        fun bindData(data: PromoIntroRowRVData, holder: ViewBindingViewHolder<*>) {
            val binding = holder.binding as? PromoGenericItemViewBinding ?: return
            binding.tvTitle.text = data.title
            binding.tvSubtitle.text = data.subTitle
            binding.tvInsights.text = data.insightText
            // Each optional view is shown only when its text is non-blank; null, empty or
            // whitespace-only values hide it with GONE.
            val hasSubtitle = !data.subTitle.isNullOrBlank()
            binding.tvSubtitle.visibility = if (hasSubtitle) View.VISIBLE else View.GONE
            val hasImgUrl = !data.imgUrl.isNullOrBlank()
            binding.ivIcon.visibility = if (hasImgUrl) View.VISIBLE else View.GONE
            val isDeepLinkAvailable = !data.deepLink.isNullOrBlank()
            binding.tvDeeplink.visibility = if (isDeepLinkAvailable) View.VISIBLE else View.GONE
            val hasInsight = !data.insightText.isNullOrBlank()
            binding.tvInsights.visibility = if (hasInsight) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the separator's space in the layout. Only an
            // explicit false hides it, so null shows it.
            binding.separator.visibility =
                if (data.shouldShowSeparator == false) View.INVISIBLE else View.VISIBLE
            // The image is requested only for a non-blank URL; otherwise the icon is already
            // hidden and nothing is loaded.
            if (hasImgUrl) {
                ZImageLoader.loadUrlWithKey(binding.ivIcon, null, data.imgUrl, 2, null, null, null)
            }
        }
    }
}
