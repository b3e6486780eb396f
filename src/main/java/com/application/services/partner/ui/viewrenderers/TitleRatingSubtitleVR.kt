/*
 * Renders a TitleRatingSubtitleItem into a row inflated from TitleRatingSubtitleBinding. The title
 * is set directly, the subtitle goes through setTextOrHide, and the rating view is shown only when
 * the item has a rating.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.databinding.TitleRatingSubtitleBinding
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setTextOrHide

class TitleRatingSubtitleVR : ItemViewBinder<TitleRatingSubtitleItem, ViewBindingViewHolder<TitleRatingSubtitleItem>>(
    TitleRatingSubtitleItem::class.java) {

    override fun onBindViewHolder(
        item: TitleRatingSubtitleItem,
        holder: ViewBindingViewHolder<TitleRatingSubtitleItem>
    ) {
        // Binding stops here if the holder carries some other binding type.
        val binding = holder.binding as? TitleRatingSubtitleBinding ?: return
        binding.tvTitle.text = item.title
        setTextOrHide(binding.tvSubtitle, item.subTitle)
        // Visibility is set in both branches, so a recycled row that showed a rating is hidden
        // again for an item without one.
        when (val rating = item.rating) {
            null -> binding.ratingView.visibility = View.GONE
            else -> binding.ratingView.apply {
                visibility = View.VISIBLE
                updateRating("", rating.toFloat())
            }
        }
    }

    override fun createViewHolder(
        parent: ViewGroup
    ): ViewBindingViewHolder<TitleRatingSubtitleItem> = ViewBindingViewHolder(
        TitleRatingSubtitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
