/*
 * Binds rate-card list items (RateCardRVData) to an inflated offer layout inside a RecyclerView.
 * createViewHolder does the one-time setup for each holder: card outline styling, the nested
 * details list and its adapter, and click actions for the two detail buttons. bind then fills
 * every per-item view from the data: the header gradient, the offer-type tag with an optional
 * count badge, the titles, the colour-coded status tag, up to four performance cards, the details
 * list and up to two buttons. bind depends on createViewHolder having run first, because it reuses
 * the adapter and click wiring set up there.
 */
package com.application.services.partner.offer.viewrenderer

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.PromoFilterBinding
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setButtonState
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.spans.BadgeSpan

/**
 * The binder is keyed on RateCardRVData. The click actions built in createViewHolder receive this
 * renderer instance, which is how presenter becomes reachable from them.
 */
class RateCardRenderer(val presenter: RateCardClickListener) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(RateCardRVData::class.java) {

    companion object {
        @JvmStatic
        fun applySeparatorStyle(layout: LinearLayout) {
            layout.applyBackgroundConfig(
                backgroundColor =
                    AppContextHolder.appContext.resources.getColor(
                        R.color.color_transparent,
                        AppContextHolder.appContext.theme,
                    ),
                cornerRadiusResId = R.dimen.corner_radius,
                strokeColor =
                    AppContextHolder.appContext.resources.getColor(
                        R.color.colorSecondary,
                        AppContextHolder.appContext.theme,
                    ),
                strokeWidthResId = R.dimen.separator_thin_height,
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(com.application.services.partner.zmfeaturepromos.R.layout.layout_offer_ratecard, parent, false)
        val holder = ViewBindingViewHolder<RateCardRVData>(PromoFilterBinding.bind(view))
        (holder.binding as? PromoFilterBinding)?.performanceCard1?.apply {
            // Card outlines are applied once per holder rather than in bind, so recycled holders
            // keep them without being restyled.
            applySeparatorStyle(this)
        }
        (holder.binding as? PromoFilterBinding)?.performanceCard2?.apply {
            applySeparatorStyle(this)
        }
        (holder.binding as? PromoFilterBinding)?.performanceCard3?.apply {
            applySeparatorStyle(this)
        }
        (holder.binding as? PromoFilterBinding)?.performanceCard4?.apply {
            applySeparatorStyle(this)
        }
        (holder.binding as? PromoFilterBinding)?.detailsRv?.apply {
            // bind hands data.items to this adapter through a safe cast to ListAdapter. If the
            // adapter were replaced with another type, the details list would silently stop
            // updating.
            layoutManager = LinearLayoutManager(this.context)
            adapter = ListAdapter(arrayListOf(TitleVR(null)))
        }

        (holder.binding as? PromoFilterBinding)?.detailsButton1?.apply {
            // The listener is created with the holder, not with an item's data, so one listener
            // serves every item this holder is later bound to.
            setDebouncedClick(RateCardFirstClickAction(this@RateCardRenderer, holder))
        }

        (holder.binding as? PromoFilterBinding)?.detailsButton2?.apply {
            setDebouncedClick(RateCardSecondClickAction(this@RateCardRenderer, holder))
        }

        return holder
    }

    override fun bind(
        data: ListItem,
        viewHolder: RecyclerView.ViewHolder,
    ) {
        // This is an unchecked cast: any item that is not a RateCardRVData throws
        // ClassCastException here.
        data as RateCardRVData
        (viewHolder as ViewBindingViewHolder<RateCardRVData>).binding.apply {
            // If the binding is not a PromoFilterBinding, the whole bind is skipped and the row
            // keeps whatever it showed before.
            val binding = this as? PromoFilterBinding ?: return
            viewHolder.bind(data)
            // A null gradientConfig sets a null background, which clears a gradient left over from
            // a previously bound item.
            binding.header.background =
                data.gradientConfig?.createDrawable(
                    AppContextHolder.appContext.resources.getColor(R.color.sushi_blue_100, AppContextHolder.appContext.theme),
                    null,
                )

            // One colour serves two roles, the badge's text and the tag's fill. The badge itself
            // is drawn on white, so its text matches the tag background around it.
            val textColor = ColorUtils.parseColorOr(AppContextHolder.getColor(R.color.sushi_blue_300), data.offerType?.text)
            val offerTypeText = SpannableStringBuilder().apply {
                // The badge span's fixed start offset 3 depends on this padding being exactly
                // three characters. Changing its length moves the badge off the count. For
                // example, a count of 5 gives "   5", and index 3 is the "5".
                append("   ")
                // With no badge count, the tag is just padding, the offerType.color string
                // appended as label text, and padding again. For example, a count of 5 with label
                // "Flat" builds "   5   Flat   ", while no count builds "   Flat   ".
                data.badgeCount?.let {
                    append(it.toString())
                    val color = AppContextHolder.getColor(R.color.sushi_white)
                    // The badge covers the whole count right after the leading padding
                    setSpan(
                        BadgeSpan(
                            backgroundColor = color,
                            textColor = textColor,
                        ),
                        3,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    // The gap after the badge is added only when a non-blank label follows it, so
                    // a badge without a label gets no doubled padding.
                    if(!data.offerType?.color.isNullOrBlank())
                        append("   ")
                }
                data.offerType?.color?.let { this.append(it) }
                append("   ")
            }
            binding.offerTypeTag.setTextOrHide(offerTypeText)

            binding.offerTypeTag.applyBackgroundConfig(
                backgroundColor = textColor,
                cornerRadiusResId = R.dimen.sushi_spacing_micro,
                strokeColor = AppContextHolder.getColor(R.color.color_transparent),
                strokeWidthResId = R.dimen.sushi_spacing_femto,
            )

            // The title falls back to offerConstruct's display text. If both are null, the view is
            // passed null.
            binding.headerTitle.setTextOrHide(data.title ?: data.offerConstruct?.toDisplayText())
            binding.headerSubtitle.setTextOrHide(data.title5)
            binding.offerStatusTag.setTextOrHide(data.statusText?.value)

            // Each status key maps to a pair of colours: first is used for the text and stroke,
            // second for the fill. A null or unrecognised key falls through to black on white.
            val statusColors =
                when (data.statusText?.key) {
                    "active" ->
                        Pair(
                            AppContextHolder.appContext.resources.getColor(R.color.sushi_green_700, AppContextHolder.appContext.theme),
                            AppContextHolder.appContext.resources.getColor(R.color.sushi_green_100, AppContextHolder.appContext.theme),
                        )
                    "inactive" ->
                        Pair(
                            AppContextHolder.appContext.resources.getColor(R.color.sushi_merchant_grey_800, AppContextHolder.appContext.theme),
                            AppContextHolder.appContext.resources.getColor(R.color.sushi_merchant_grey_100, AppContextHolder.appContext.theme),
                        )
                    "scheduled" ->
                        Pair(
                            AppContextHolder.appContext.resources.getColor(R.color.sushi_yellow_800, AppContextHolder.appContext.theme),
                            AppContextHolder.appContext.resources.getColor(R.color.sushi_yellow_100, AppContextHolder.appContext.theme),
                        )
                    else ->
                        Pair(
                            AppContextHolder.appContext.resources.getColor(R.color.sushi_black, AppContextHolder.appContext.theme),
                            AppContextHolder.appContext.resources.getColor(R.color.sushi_white, AppContextHolder.appContext.theme),
                        )
                }

            binding.offerStatusTag.applyBackgroundConfig(
                backgroundColor = statusColors.second,
                cornerRadiusResId = R.dimen.sushi_spacing_micro,
                strokeColor = statusColors.first,
                strokeWidthResId = R.dimen.separator_thin_height,
            )

            binding.offerStatusTag.setTextColor(statusColors.first)

            // A scheduled offer hides the whole performance section, even when it has performance
            // items.
            val isScheduled = data.statusText?.key == "scheduled"
            val showPerformance = !isScheduled && data.performanceItems?.isNotEmpty() == true
            binding.performance.isVisible = showPerformance

            // Each card slot is shown only if the list has an item at that index, and hidden
            // otherwise so recycled rows drop stale cards. For example, two items show cards 1 and
            // 2 and hide 3 and 4. Items after the fourth are never shown.
            data.performanceItems?.getOrNull(0)?.let {
                binding.performanceCard1.isVisible = true
                binding.performanceTitle1.setTextOrHide(it.value)
                binding.performanceSubtitle1.setTextOrHide(it.key)
            } ?: run {
                binding.performanceCard1.isVisible = false
            }

            data.performanceItems?.getOrNull(1)?.let {
                binding.performanceCard2.isVisible = true
                binding.performanceTitle2.setTextOrHide(it.value)
                binding.performanceSubtitle2.setTextOrHide(it.key)
            } ?: run {
                binding.performanceCard2.isVisible = false
            }

            data.performanceItems?.getOrNull(2)?.let {
                binding.performanceCard3.isVisible = true
                binding.performanceTitle3.setTextOrHide(it.value)
                binding.performanceSubtitle3.setTextOrHide(it.key)
            } ?: run {
                binding.performanceCard3.isVisible = false
            }

            data.performanceItems?.getOrNull(3)?.let {
                binding.performanceCard4.isVisible = true
                binding.performanceTitle4.setTextOrHide(it.value)
                binding.performanceSubtitle4.setTextOrHide(it.key)
            } ?: run {
                binding.performanceCard4.isVisible = false
            }

            (binding.detailsRv.adapter as? ListAdapter)?.submitList(data.items)

            // The button container shows only when there is at least one button. Buttons after the
            // second are ignored.
            binding.detailsButtonsContainer.isVisible = data.buttons?.isNotEmpty() == true
            ((data.buttons)?.getOrNull(0))?.also {
                binding.detailsButton1.isVisible = true
                binding.detailsButton1.setTextOrHide(it.text)
                // The button colour comes from RateCardRVData.getStatusColor applied to the
                // button's actionType.
                binding.detailsButton1.setButtonColor(RateCardRVData.getStatusColor(it.actionType))
                // A null isEnabled is treated as enabled.
                binding.detailsButton1.setButtonState(it.isEnabled ?: true)
            } ?: run {
                binding.detailsButton1.isVisible = false
            }

            ((data.buttons)?.getOrNull(1))?.also {
                // Same rules as the first button, applied to index 1. With a single button, this
                // one is hidden and the container stays visible.
                binding.detailsButton2.isVisible = true
                binding.detailsButton2.setTextOrHide(it.text)
                binding.detailsButton2.setButtonColor(RateCardRVData.getStatusColor(it.actionType))
                binding.detailsButton2.setButtonState(it.isEnabled ?: true)
            } ?: run {
                binding.detailsButton2.isVisible = false
            }
        }
    }
}
