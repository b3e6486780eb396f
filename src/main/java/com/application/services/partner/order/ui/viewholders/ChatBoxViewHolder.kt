/*
 * Renders one chat reply row in a RecyclerView, showing a customer bubble, a restaurant bubble or
 * a centred call-details line depending on the item's type string. createViewHolder inflates the
 * chat box layout into a generic view-binding holder. bind casts the list item to RepliesData and
 * the holder's binding to ChatBoxItemBinding. It then sets the visibility of all three blocks
 * before it fills in the text for the block that stays visible.
 */
package com.application.services.partner.order.ui.viewholders

import android.widget.ImageView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.order.databinding.ChatBoxItemBinding
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.zomato.zimageloader.ZImageLoader

/**
 * The binder is registered for RepliesData, so bind expects only items of that class.
 */
class ChatBoxViewHolder(val listener: ItemActionListener?) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(RepliesData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewBindingViewHolder<RepliesData>(
                ChatBoxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // This cast throws if the item is not RepliesData. It also lets the with(item) block below
        // read senderName, message, time and profileImage directly.
        item as RepliesData
        val viewHolder = holder as ViewBindingViewHolder<*>
        // The when has no else branch, so a holder whose binding is any other type is left
        // untouched.
        when (val binding = viewHolder.binding) {
            is ChatBoxItemBinding -> {
                binding.apply {
                    val type = item.type
                    // Only the block matching the sender type is shown
                    received.visibility = if (type == "CUSTOMER") View.VISIBLE else View.GONE
                    senderMsg.visibility = if (type == "RESTAURANT") View.VISIBLE else View.GONE
                    // A type that matches none of the three strings, including null, hides all
                    // three blocks and leaves the row empty.
                    centerMessage.visibility = if (type == "type_call_details") View.VISIBLE else View.GONE
                    // The text below is bound only for the visible block, so hidden blocks keep
                    // whatever text a recycled holder last gave them.
                    with(item) {
                        when (type) {
                            "CUSTOMER" -> {
                                tvNameReceiver.bindTextView(senderName)
                                tvMessageReceiver.bindTextView(message)
                                // The avatar view is hidden when the profile image has no URL, so
                                // a customer message without a picture shows no empty image slot.
                                receiverImg.visibility = if (profileImage?.url != null) View.VISIBLE else View.GONE
                                ZImageLoader.loadUrlSimple(receiverImg as ImageView, profileImage?.url, null)
                                reviewTimeCX.bindTextView(time)
                            }
                            "RESTAURANT" -> {
                                // The restaurant bubble has no avatar and uses its own time view,
                                // reviewTimeMX, instead of reviewTimeCX.
                                tvNameSender.bindTextView(senderName)
                                tvMessageSender.bindTextView(message)
                                reviewTimeMX.bindTextView(time)
                            }
                            "type_call_details" -> {
                                centerMessage.bindTextView(message)
                            }
                        }
                    }
                }
            }
        }
    }
}
