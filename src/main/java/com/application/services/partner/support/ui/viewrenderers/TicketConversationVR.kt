/*
 * Draws one ticket conversation entry as a chat bubble whose side, colour and margins depend on
 * whether the platform sent it. createViewHolder does the per-holder setup once: the attachment
 * icon, the attachment click listener and a nested list that renders message parts through TitleVR
 * and ImageVR. bind then aligns and colours the bubble and feeds formattedMessage to the nested
 * adapter. It shows the attachment row, the logo and the time only when their data is present.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.support.databinding.LayoutItemTicketDetailsBinding
import com.application.services.partner.support.databinding.ticketConversationContainer
import com.application.services.partner.support.databinding.ivAttachment1
import com.application.services.partner.support.databinding.ivZomatoLogo
import com.application.services.partner.support.databinding.tvAttachmentTime
import com.application.services.partner.support.model.responses.SFTicketConversation
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.ListItemAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setMarginsFromDimens
import com.application.services.uikit.utils.setCornerRadiusBackground
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.sushilib.atoms.drawables.IconDrawable
import java.text.SimpleDateFormat
import java.util.Locale

class TicketConversationVR(
    val interactionListener: ItemActionListener
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(SFTicketConversation::class.java) {

    /**
     * Uses a 12-hour clock with an AM/PM marker, so 14:05 becomes 02:05 PM in an English locale.
     */
    private val dateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder = ViewBindingViewHolder<SFTicketConversation>(
            LayoutItemTicketDetailsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        // A hard cast is fine here because the holder was just built from this binding type.
        val binding = viewHolder.binding as LayoutItemTicketDetailsBinding

        binding.apply {
            val ctx = root.context

            IconDrawable.Builder(ctx).apply {
                icon(R.string.iconfont_document)
                setColor(R.color.sushi_blue_500)
                size(R.dimen.sushi_spacing_alone)
            }.iconDrawable.also {
                ticketConversationAttachmentIcon.setImageDrawable(it)
            }

            // Attachment taps go to a listener holding this renderer and the holder, not a bound
            // item.
            ticketConversationAttachmentSection.setDebouncedClick(TicketConversationClickListener(this@TicketConversationVR, viewHolder))

            // Shadows the constructor's interactionListener, so ImageVR reports to this per-holder
            // TicketConversationInteraction rather than to that listener directly.
            val interactionListener = TicketConversationInteraction(this@TicketConversationVR, viewHolder)

            rvMessages.apply {
                layoutManager = LinearLayoutManager(context)
                // Each holder owns its own adapter; bind only replaces its items.
                adapter = ListItemAdapter(
                    arrayListOf(
                        TitleVR(null),
                        ImageVR(
                            interactionListener
                        )
                    )
                )
                setHasFixedSize(true)
            }
        }

        return viewHolder
    }

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // Throws for any item that isn't an SFTicketConversation, the class this binder is
        // registered for.
        val ticketConversation = item as SFTicketConversation
        val viewHolder = holder as ViewBindingViewHolder<SFTicketConversation>
        val b = viewHolder.binding as LayoutItemTicketDetailsBinding
        viewHolder.bind(ticketConversation)
        // A null flag counts as not sent by the platform, so such bubbles go to the end side.
        val senderIsSupport = ticketConversation.isSenderPlatform ?: false
        val lp = b.ticketConversationContainer.layoutParams as FrameLayout.LayoutParams
        lp.gravity = if (senderIsSupport) Gravity.START else Gravity.END
        // Reassigning the params makes the view apply the new gravity; changing lp alone does not
        // request a new layout.
        b.ticketConversationContainer.layoutParams = lp

        val backgroundSideColor =
            if (senderIsSupport) R.color.color_support_chat_bubble_left
            else R.color.color_support_chat_bubble_right

        b.ticketConversationContainer.setCornerRadiusBackground(
            AppContextHolder.mContext.resources.getColor(backgroundSideColor, AppContextHolder.mContext.theme),
            AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_mini)
        )

        // The margins mirror the bubble: the side it hugs gets spacing_large and the opposite side
        // gets spacing_extra_big.
        b.root.setMarginsFromDimens(
            start = if (senderIsSupport) R.dimen.spacing_large else R.dimen.spacing_extra_big,
            end = if (senderIsSupport) R.dimen.spacing_extra_big else R.dimen.spacing_large
        )

        (b.rvMessages.adapter as? ListItemAdapter)?.setItems(ticketConversation.formattedMessage ?: emptyList())

        // A null or blank attachment hides the whole attachment section.
        b.ticketConversationAttachmentSection.isVisible = (ticketConversation.attachment?.isNotBlank() == true)
        b.ivAttachment1.setTextOrHide(ticketConversation.attachment)

        // The logo appears only on platform-sent bubbles.
        b.ivZomatoLogo.isVisible = senderIsSupport

        // also returns the parsed value, so the run branch runs only when parseMessageDate returns
        // null, and the time label is then hidden.
        ticketConversation.parseMessageDate()?.also {
            dateFormat.format(it).also { formattedDate ->
                b.tvAttachmentTime.text = formattedDate
                b.tvAttachmentTime.isVisible = true
            }
        } ?: run {
            b.tvAttachmentTime.isVisible = false
        }
    }
}
