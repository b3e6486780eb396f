/*
 * Renders a rating tile in two stages: the view holder is created once with the restaurant's
 * current rating and a click handler, then bind fills the title, action text, trailing arrow icon
 * and margins for each item. The rating comes from AppPreferences2 when the holder is created, not
 * from the item, so rebinding does not refresh it. At tap time, the click handler reads the
 * holder's item, which bind keeps current through holder.bind, and then logs an analytics event.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.databinding.LayoutRatingTileBinding
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.customviews.rating.ResRatingView
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.sushilib.atoms.drawables.SushiIcons

class RatingTileViewRenderer(val listener: ItemActionListener?) : ItemViewBinder<RatingTileData, ViewBindingViewHolder<RatingTileData>>(RatingTileData::class.java) {

    override fun bind(item: RatingTileData, holder: ViewBindingViewHolder<RatingTileData>) {
        // When the binding is of another type, bind stops before holder.bind, so the holder keeps
        // its previous item.
        val binding = holder.binding as? LayoutRatingTileBinding ?: return
        holder.bind(item)
        binding.root.let { view ->
            view.applyLayoutMargins(item.layoutConfigData)
            view.applyPaddingConfig(item.layoutConfigData)
        }
        binding.apply {
            tileRatingTitle.setTextOrHide(item.title)
            // Prefers the action button's support text and falls back to its plain value; with
            // neither, the action view is hidden.
            tileRatingAction.setTextOrHide(item.actionButton?.supportText?.textVal ?: item.actionButton?.value)
            tileRatingAction.let { sushi ->
                sushi.setCompoundDrawables(
                    null,
                    null,
                    SushiIcons.Builder(root.context)
                        .apply {
                            setText(AppContextHolder.context.resources.getString(R.string.iconfont_right_arrow_filled_small))
                            // Sizes the arrow glyph from the action text's pixel size so the icon
                            // matches the text.
                            setTextSize(sushi.textSize.toInt())
                            setColorRes(R.color.sushi_blue_500)
                        }
                        .drawable,
                    null
                )
                sushi.compoundDrawablePadding = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<RatingTileData> =
        ViewBindingViewHolder<RatingTileData>(LayoutRatingTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            (binding as LayoutRatingTileBinding).apply {
                // The built binding types the rating view as a plain View.
                val tileRatingView = tileRatingView as ResRatingView
                tileRatingView.setRatingTextVisibility(View.GONE)
                val splitRatingData = AppPreferences2.restaurant?.splitRatingData
                // Newly opened (overall or for delivery) wins over suspicious, which wins over a
                // numeric rating; with no split rating data, no branch sets a rating.
                when {
                    splitRatingData?.isNewlyOpened == true ||
                            splitRatingData?.isNewlyOpenedForDelivery == true -> tileRatingView.setRatingForNew("")
                    splitRatingData?.isSuspicious == true -> tileRatingView.setRatingForSuspicious("")
                    else -> {
                        // singleRating is used whenever it is present, even if applyRating drops
                        // it for being below 1; deliveryRating is tried only when singleRating is
                        // null.
                        splitRatingData?.splitRatings?.let { splitRatings ->
                            splitRatings.singleRating?.let { rating ->
                                tileRatingView.applyRating(rating.rating)
                            } ?: splitRatings.deliveryRating?.let { deliveryRating -> tileRatingView.applyRating(deliveryRating.rating) }
                        }

                    }
                }
                tileRatingAction.setDebouncedClick {
                    // adapterPosition is read at tap time, so it matches the row's current
                    // position.
                    listener?.onItemClicked(item?.actionButton, adapterPosition)
                    AnalyticsEvent(
                        eventName = "support_view_order_ratings_tap",
                        tags = arrayOf("support_detail_screen", AppPreferences2.resId, AppPreferences2.userId)
                    ).track()
                }
            }
        }

    // Ratings below 1 are not shown
    private fun ResRatingView.applyRating(rating: String?) {
        // For example, "3.8" shows 3.8, while "0.5", "abc" or null leave the view unchanged.
        rating?.toFloatOrNull()?.takeIf { it >= 1 }?.let { updateRating("", it) }
    }
}
