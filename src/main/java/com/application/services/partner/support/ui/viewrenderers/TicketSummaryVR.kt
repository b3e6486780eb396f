/*
 * Renders a support ticket summary card showing ID, formatted time, status tag and optional title.
 * createViewHolder styles the card and title backgrounds once per holder. bind fills the views
 * from TicketTile and attaches a click that reports the ticket detail, not the tile, with the
 * holder's position.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.zomato.sushilib.molecules.tags.SushiTag
import com.zomato.sushilib.atoms.textviews.SushiTextView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.R as PartnerR
import com.application.services.partner.support.databinding.LayoutTicketSummaryBinding
import com.application.services.partner.support.model.responses.TicketTile
import com.application.services.partner.support.utils.SupportViewStyler
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setCornerRadiiBackground
import com.application.services.uikit.utils.setCornerRadiusBackground
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class TicketSummaryVR(
    private val interactionListener: ItemActionListener
) : ItemViewBinder<TicketTile, ViewBindingViewHolder<TicketTile>>(TicketTile::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<TicketTile> {
        val binding = LayoutTicketSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            val radius1 = AppContextHolder.getDimension(PartnerR.dimen.sushi_spacing_micro)
            // Integer pixel stroke width for the title; the root takes the same value as a float.
            val strokeWidth1 = AppContextHolder.getDimensionPixelSize(PartnerR.dimen.sushi_spacing_pico)
            val strokeColor1 = AppContextHolder.getColor(PartnerR.color.colorSecondaryVariant)
            val bottomRadius = AppContextHolder.getDimension(PartnerR.dimen.sushi_spacing_femto)
            // Top corners get radius1 and bottom corners bottomRadius, with the same stroke as the
            // card.
            ticketSummaryTitle.setCornerRadiiBackground(
                AppContextHolder.getColor(PartnerR.color.colorSecondary),
                floatArrayOf(
                    radius1, radius1,
                    radius1, radius1,
                    bottomRadius, bottomRadius,
                    bottomRadius, bottomRadius
                ),
                strokeWidth1,
                strokeColor1
            )
            root.setCornerRadiusBackground(
                AppContextHolder.getColor(PartnerR.color.colorPrimary),
                radius1,
                strokeWidth1.toFloat(),
                strokeColor1
            )
        }
        return ViewBindingViewHolder(binding)
    }

    override fun bind(
        item: TicketTile,
        holder: ViewBindingViewHolder<TicketTile>
    ) {
        val binding = holder.binding as LayoutTicketSummaryBinding
        val eventData = item.layoutConfigData
        with(binding) {
            root.applySizeConfig(eventData)
            (ticketSummaryID as SushiTextView).run {
                // The ID view is hidden when the ID is null or blank, but its text is still set
                // from the placeholder with an empty string.
                isVisible = !item.ticketDetail?.ticketId.isNullOrBlank()
                text = AppContextHolder.mContext.resources.getString(R.string.ticker_id_placeholder, item.ticketDetail?.ticketId.nullToEmpty())
            }
            (ticketSummaryDate as SushiTextView).run {
                val inputDate = item.ticketDetail?.ticketTimestamp.nullToEmpty()
                // Converts the server form to a 12-hour display: a time of 14:30:05 becomes 02:30
                // PM, then a bar, the day and a short month. Both patterns use the device locale.
                val result = if (!inputDate.isBlank()) {
                    try {
                        val input = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val output = SimpleDateFormat("hh:mm a | dd MMM", Locale.getDefault())
                        val d = input.parse(inputDate)
                        d?.let { output.format(it) }
                    } catch (e: ParseException) {
                        // Parse errors and any other failure are logged the same way and turn into
                        // an empty result.
                        com.google.android.play.core.splitinstall.l0.J("MerchantLogger", "Error occured", e)
                        ""
                    } catch (e: Exception) {
                        com.google.android.play.core.splitinstall.l0.J("MerchantLogger", "Error occured", e)
                        ""
                    }
                } else {
                    ""
                }
                // When result is null the view keeps whatever text it had; an empty string from a
                // blank input or a failed parse still goes to setTextOrHide.
                result?.let { setTextOrHide(it) }
            }
            (ticketSummaryTag as SushiTag).run {
                // Uppercases only the first character, so pending becomes Pending; a missing
                // status passes null.
                setText(
                    item
                        .ticketDetail
                        ?.statusText
                        ?.let { it.replaceFirstChar { c -> c.uppercase() } }
                )
                setTagColor(SupportViewStyler.getStatusColor(item.ticketDetail?.status))
            }
            // The title container is hidden when the title text is null or blank, while the text
            // is assigned either way.
            ticketSummaryTitleContainer.isVisible = !item.title?.textVal.isNullOrBlank()
            ticketSummaryTitle.text = item.title?.textVal
            // A new debounced listener is set on every bind; adapterPosition is read when the tap
            // happens, not when bound.
            root.setOnDebouncedClickListener {
                interactionListener.onItemClicked(item.ticketDetail, holder.adapterPosition)
            }
        }
    }
}
