/*
 * Renders a date-range row in a RecyclerView from a DateRangeRVData item: a title, an optional
 * subtitle, start and end date buttons, an optional insight box and an error message.
 * createViewHolder inflates the layout once per holder, attaches debounced click handlers to both
 * buttons and styles the insight container. bind then refills every view each time an item is
 * shown. Each click handler is given the holder, this renderer and the parent, so it can reach the
 * item currently bound and the optional datesSelectorListener after creation.
 */
package com.application.services.partner.promos.viewrenderers

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.PromoDateSelectorViewBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide

/**
 * datesSelectorListener is null by default and is not read in this class; the click handlers are
 * given this renderer, through which it can be read.
 */
class PromoInputDatesVR(
    val datesSelectorListener: PromoInputDatesListener? = null
) : ItemViewBinder<DateRangeRVData, ViewBindingViewHolder<DateRangeRVData>>(
    DateRangeRVData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<DateRangeRVData> {
        // attachToParent is false because the RecyclerView adds the item view itself.
        val binding = PromoDateSelectorViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<DateRangeRVData>(binding)
        // The handlers are attached once per holder rather than in bind, so a recycled holder
        // keeps them. They hold the holder rather than an item, so they act on whichever item is
        // bound at click time.
        binding.btnStartDate.setDebouncedClick(
            PromoInputDatesClickListener(holder, this, parent)
        )
        binding.btnEndDate.setDebouncedClick(
            InputDatesClickAction(holder, this, parent)
        )
        // The insight box styling does not depend on the item, so it is applied once per holder.
        // Its colors resolve against the application context's theme, not the parent view's.
        binding.insightContainer.applyBackgroundConfig(
            backgroundColor = AppContextHolder.mContext.resources.getColor(
                com.application.services.partner.zmfeaturepromos.R.color.insights_text_bg_color,
                AppContextHolder.mContext.theme
            ),
            cornerRadiusResId = R.dimen.sushi_corner_radius,
            strokeColor = AppContextHolder.mContext.resources.getColor(
                R.color.color_transparent,
                AppContextHolder.mContext.theme
            ),
            strokeWidthResId = R.dimen.sushi_spacing_nano,
        )
        return holder
    }

    /**
     * The safe cast skips binding entirely if the holder wraps a different binding type.
     */
    override fun bind(item: DateRangeRVData, holder: ViewBindingViewHolder<DateRangeRVData>) {
        (holder.binding as? PromoDateSelectorViewBinding)?.apply {
            val context = AppContextHolder.mContext
            tvTitle.text = item.title
            tvSubTitle.setTextOrHide(item.subtitle)
            item.startDateButton.dateTitle.let {
                tvStartDate.setTextOrHide(it)
            }
            item.endDateButton.dateTitle.let {
                tvEndDate.setTextOrHide(it)
            }
            item.startDateButton.buttonText.let { btnStartDate.text = it }
            // An enabled button gets the blue fill and a disabled one gets the tertiary-variant
            // fill. The stroke is tertiary-variant in both states, so only the fill shows whether
            // the button is enabled.
            if (item.startDateButton.isEnabled) {
                context.resources.getColor(
                    R.color.sushi_blue_500,
                    context.theme
                ).let { btnStartDate.setButtonColor(it) }
                btnStartDate.setStrokeColor(
                    ColorStateList.valueOf(
                        context.resources.getColor(
                            R.color.colorTertiaryVariant, context.theme
                        )
                    )
                )
            } else {
                context.resources.getColor(
                    R.color.colorTertiaryVariant,
                    context.theme
                ).let { btnStartDate.setButtonColor(it) }
                btnStartDate.setStrokeColor(
                    ColorStateList.valueOf(
                        context.resources.getColor(
                            R.color.colorTertiaryVariant, context.theme
                        )
                    )
                )
            }
            // The end button follows the same enabled and disabled coloring as the start button.
            if (item.endDateButton.isEnabled) {
                context.resources.getColor(
                    R.color.sushi_blue_500,
                    context.theme
                ).let { btnEndDate.setButtonColor(it) }
                btnEndDate.setStrokeColor(
                    ColorStateList.valueOf(
                        context.resources.getColor(
                            R.color.colorTertiaryVariant, context.theme
                        )
                    )
                )
            } else {
                context.resources.getColor(
                    R.color.colorTertiaryVariant,
                    context.theme
                ).let { btnEndDate.setButtonColor(it) }
                btnEndDate.setStrokeColor(
                    ColorStateList.valueOf(
                        context.resources.getColor(
                            R.color.colorTertiaryVariant, context.theme
                        )
                    )
                )
            }
            item.endDateButton.buttonText.let { btnEndDate.text = it }
            // For page cards, the insight box is visible only when insightText is non-null and
            // non-blank; otherwise it is set to GONE. Setting visibility on every bind keeps a
            // recycled holder from showing an insight left over from its previous item.
            if (item.pageCard) {
                item.insightText?.takeIf { it.isNotBlank() }?.let {
                    tvInsight.text = it
                    insightContainer.visibility = View.VISIBLE
                } ?: run { insightContainer.visibility = View.GONE }
            } else {
                "".takeIf { it.isNotBlank() }?.let {
                    tvInsight.text = it
                    insightContainer.visibility = View.VISIBLE
                } ?: run { insightContainer.visibility = View.GONE }
            }
            // The error message is refreshed on every bind, so a recycled holder never keeps a
            // previous item's error text.
            item.errorMessage.let {
                tvErrorMsg.setTextOrHide(it)
            }
        }
    }
}
