/*
 * Renders a support ticket as a preview card in a list, through the ItemViewBinder contract.
 * createViewHolder inflates the card and applies its fixed styling once per holder; bind then
 * fills that holder for each ticket it is reused for. In carousel mode the card is widened to a
 * share of the screen and given elevation. Strings and resources are read from the shared
 * AppContextHolder context. A card tap goes to SFTicketPreviewClickListener, which gets this
 * renderer, the ticket and the holder.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.application.services.partner.support.databinding.TicketPreviewBinding
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.support.utils.SupportViewStyler
import com.application.services.partner.utils.formatDayMonth
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.partner.R as PartnerR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setCornerRadiusBackground
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.material.card.MaterialCardView
import kotlin.math.roundToInt

class SFTicketPreviewVR(val interactionListener: ItemActionListener? = null, val isCarousel: Boolean = false): ItemViewBinder<SFTicket, ViewBindingViewHolder<*>>(SFTicket::class.java) {

    override fun bind(item: SFTicket, holder: ViewBindingViewHolder<*>) {
        // A holder that is not backed by TicketPreviewBinding is left as it is instead of causing
        // a crash.
        val binding = holder.binding as? TicketPreviewBinding ?: return

        // Margins are set again on every bind because a reused holder may still carry the previous
        // item's margins.
        applyLayoutMargins(binding.root, item.layoutConfigData)

        binding.ticketPreviewID.visibility = if (item.ticketId.isNullOrBlank()) View.GONE else View.VISIBLE
        // The text is set even when the ID is hidden, with null replaced by an empty string before
        // formatting.
        binding.ticketPreviewID.text = AppContextHolder.mContext.resources.getString(R.string.ticker_id_placeholder, item.ticketId.nullToEmpty())

        // ticketDate is preferred, and ticketTimestamp is used only when ticketDate is null.
        setTextOrHide(binding.ticketPreviewDate, formatDayMonth((item.ticketDate ?: item.ticketTimestamp).nullToEmpty()))
        binding.ticketPreviewTag.run {
            text = item.statusText?.trim()
            // The tag colour is picked from the raw status, not from the displayed statusText.
            setTagColor(SupportViewStyler.getStatusColor(item.status))
        }

        // A null count counts as zero, so the badge is hidden; for example, 3 shows the badge and
        // 0 hides it.
        val unreadMsgCount = item.unreadMsgCount ?: 0
        binding.ticketPreviewMessageCount.isVisible = unreadMsgCount > 0
        // The count both selects the plural form and fills the format argument. The text is set
        // even while the badge is hidden.
        binding.ticketPreviewMessageCount.text = AppContextHolder.mContext.resources.getQuantityString(PartnerR.plurals.new_messages, unreadMsgCount, unreadMsgCount)
        binding.ticketPreviewTitle.text = item.ticketTitle.nullToEmpty()
        binding.ticketPreviewSubtitle.text = item.issue.nullToEmpty()

        // The listener is replaced on each bind so that a tap refers to the ticket currently
        // shown, not to an earlier one.
        binding.root.setDebouncedClick(SFTicketPreviewClickListener(this, item, holder))
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        // attachToRoot is false because the list attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_ticket_preview, parent, false)
        val holder = ViewBindingViewHolder<SFTicket>(TicketPreviewBinding.bind(view))

        if (isCarousel) {
            holder.itemView.updateLayoutParams {
                // For example, a 1080 px wide screen gives 1080 × 0.88 = 950.4, which rounds to
                // 950 px.
                width = (AppContextHolder.mContext.resources.displayMetrics.widthPixels * .88f).roundToInt()
            }
            (holder.itemView as? MaterialCardView)?.cardElevation = AppContextHolder.mContext.resources.getDimensionPixelOffset(PartnerR.dimen.sushi_spacing_micro).toFloat()
        }

        (holder.binding as TicketPreviewBinding).ticketPreviewMessageCount.setCornerRadiusBackground(AppContextHolder.getColor(PartnerR.color.sushi_blue_050), cornerRadius = AppContextHolder.getDimensionPixelSize(PartnerR.dimen.sushi_spacing_pico), strokeColor = AppContextHolder.getColor(PartnerR.color.sushi_blue_500))

        // Right arrow icon shown after the unread message count
        val iconBuilder = com.zomato.sushilib.atoms.drawables.SushiIcons.Builder(holder.itemView.context)
        // The arrow is drawn as a glyph from an icon font string, tinted and sized by the next two
        // calls.
        iconBuilder.setText(AppContextHolder.getString(PartnerR.string.iconfont_right_arrow_filled))
        iconBuilder.setColorRes(PartnerR.color.sushi_blue_500)
        iconBuilder.setSizeRes(PartnerR.dimen.sushi_textsize_050)
        (holder.binding as TicketPreviewBinding).ticketPreviewMessageCount.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, iconBuilder.drawable, null)
        (holder.binding as TicketPreviewBinding).ticketPreviewMessageCount.compoundDrawablePadding = AppContextHolder.getDimensionPixelSize(PartnerR.dimen.sushi_spacing_nano)

        // Badge styling and the arrow icon are applied only here, so bind never has to redo them.
        return holder
    }
}
