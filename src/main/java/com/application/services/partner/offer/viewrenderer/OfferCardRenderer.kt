/*
 * Renders offer cards in a RecyclerView. createViewHolder inflates the card layout, checks each
 * required child view, wraps them in an OfferCardBinding, and sets up a debounced click and an
 * optional width. bind fills title, subtitle, footer and background from OfferCardData each time a
 * holder is reused. The click handler reads the holder's current item and position when the click
 * happens, so one handler per holder stays correct after recycling. The width ratio is applied
 * once per holder, not on each bind.
 */
package com.application.services.partner.offer.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.OfferCardBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.google.android.material.card.MaterialCardView
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlin.math.roundToInt
import com.application.services.partner.zmfeaturepromos.R as PromosR

/**
 * Registered for OfferCardData items. listener receives card clicks, and widthRatio, when
 * non-null, sizes each card as a fraction of the screen width.
 */
class OfferCardRenderer(
    val listener: ItemActionListener,
    val widthRatio: Float?
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(
    OfferCardData::class.java
) {
    override fun bind(
        item: ListItem,
        holder: RecyclerView.ViewHolder
    ) {
        // This cast is unchecked, so any other item type routed here throws ClassCastException. A
        // binding of a type other than OfferCardBinding turns the rest of bind into a silent
        // no-op.
        val data = item as OfferCardData
        (holder as ViewBindingViewHolder<ListItem>).apply {
            (binding as? OfferCardBinding)?.let { cardBinding ->
                bind(data)
                cardBinding.rootLayout.applyLayoutMargins(data.layoutConfig)
                cardBinding.title.text = data.mainBody?.title
                cardBinding.subtitle.text = data.mainBody?.subtitle

                // Only the first footer entry is shown; a null or empty footer list gives null
                // text and null color.
                val footerData = data.footer?.firstOrNull()
                // sushi_blue_500 is resolved against the current theme and passed in as the
                // default, alongside the footer's color value.
                val color =
                    ColorUtils.parseColorOrDefault(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.sushi_blue_500,
                            AppContextHolder.mContext.theme
                        ),
                        footerData?.color
                    )
                cardBinding.footer.apply {
                    text = footerData?.text
                    // INVISIBLE rather than GONE keeps the footer's space in the layout even when
                    // there is no footer text.
                    visibility = if (footerData?.text.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
                    setBackgroundColor(color)
                }
                // When bgGradient is null this assigns null, which clears any background left from
                // a previously bound item.
                cardBinding.container.background =
                    data.mainBody?.bgGradient?.createDrawable(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.sushi_blue_200,
                            AppContextHolder.mContext.theme
                        ),
                        null
                    )
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(PromosR.layout.layout_offer_card, parent, false)

        // Id of the child view looked up last; reported when it is missing
        var missingViewId = PromosR.id.offer_card_container
        // Lookups run in the order container, footer, subtitle, title. If the subtitle lookup
        // returns null, for example, the exception names offer_card_subtitle.
        val container = l0.N(PromosR.id.offer_card_container, view) as LinearLayout?
        if (container != null) {
            missingViewId = PromosR.id.offer_card_footer
            val footer = l0.N(PromosR.id.offer_card_footer, view) as SushiTextView?
            if (footer != null) {
                missingViewId = PromosR.id.offer_card_subtitle
                val subtitle = l0.N(PromosR.id.offer_card_subtitle, view) as SushiTextView?
                if (subtitle != null) {
                    missingViewId = PromosR.id.offer_card_title
                    val title = l0.N(PromosR.id.offer_card_title, view) as SushiTextView?
                    if (title != null) {
                        // The inflated root must be a MaterialCardView; otherwise this cast throws
                        // before any holder is created.
                        val cardBinding = OfferCardBinding(
                            view as MaterialCardView,
                            container,
                            footer,
                            subtitle,
                            title
                        )

                        val viewHolder = ViewBindingViewHolder<OfferCardData>(cardBinding).apply {
                            (this.binding as? OfferCardBinding)?.let { binding ->
                                // Apply width ratio if specified
                                widthRatio?.let { ratio ->
                                    binding.rootLayout.apply {
                                        layoutParams = layoutParams.apply {
                                            // Example: widthPixels 1080 and ratio 0.8 give 864 px.
                                            width = (AppContextHolder.mContext.resources.displayMetrics.widthPixels * ratio).roundToInt()
                                        }
                                    }
                                }

                                binding.rootLayout.setOnDebouncedClickListener {
                                    // item and adapterPosition are read from the holder when the
                                    // click happens, not captured at creation, so a recycled
                                    // holder reports its current item. adapterPosition can be
                                    // NO_POSITION if the item was removed.
                                    listener.onItemClicked(item, adapterPosition)
                                }
                            }
                        }
                        return viewHolder
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
    }
}
