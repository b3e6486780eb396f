/*
 * Binds link-account rows in a RecyclerView. createViewHolder inflates the row binding and wraps
 * it in a holder, and onBindViewHolder fills that holder from a LinkAccountItem. Binding applies
 * optional background, padding and margin config, then picks and tints the login-method icon and
 * sets the name and account id. It also installs a debounced click that reports the item and its
 * position to the listener through LinkAccountClickListener.
 */
package com.application.services.partner.login.ui.viewrenderer

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.login.data.model.LinkAccountItem
import com.application.services.partner.login.databinding.ItemLinkAccountBinding
import com.application.services.partner.zmfeaturelogin.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class LinkAccountAdapterDelegate(
    val listener: ItemActionListener
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(LinkAccountItem::class.java) {
    override fun onBindViewHolder(
        item: ListItem,
        holder: RecyclerView.ViewHolder
    ) {
        // The casts expect only LinkAccountItem rows and holders made by createViewHolder; any
        // other type throws ClassCastException, while a binding of another type just stops
        // binding.
        val linkAccountItem = item as LinkAccountItem
        val viewHolder = holder as ViewBindingViewHolder<LinkAccountItem>
        val binding = viewHolder.binding as? ItemLinkAccountBinding ?: return

        // Background, padding and margin are each applied only when the item's matching flag is
        // true, and padding and margins both read the same layoutConfig.
        if (linkAccountItem.applyBgFromConfig) {
            holder.itemView.applyBackgroundConfig(
                linkAccountItem.bgConfigData
            )
        }
        if (linkAccountItem.applyPaddingFromConfig) {
            holder.itemView.applyPaddingConfig(
                linkAccountItem.layoutConfigHolder.layoutConfig
            )
        }
        if (linkAccountItem.applyMarginFromConfig) {
            holder.itemView.applyLayoutMargins(
                linkAccountItem.layoutConfigHolder.layoutConfig
            )
        }

        // A null icon falls back to the bundled email drawable, loaded with the application
        // context's theme.
        val loginIcon = linkAccountItem.loginMethodIcon
            ?: AppContextHolder.context.resources.getDrawable(
                R.drawable.ic_email,
                AppContextHolder.context.theme
            )
        binding.ivLoginMethod.setImageDrawable(loginIcon)

        // The tint is set only for the email method and cleared for other methods.
        if (linkAccountItem.loginMethod == "email") {
            binding.ivLoginMethod.imageTintList =
                ColorStateList.valueOf(
                    AppContextHolder.context.resources.getColor(
                        com.application.services.partner.R.color.sushi_blue_500,
                        AppContextHolder.context.theme
                    )
                )
        } else {
            binding.ivLoginMethod.imageTintList = null
        }

        binding.tvUserName.text = linkAccountItem.name
        binding.tvUserAccountId.text = linkAccountItem.accountId
        // Every bind builds a new listener that captures the current item and holder, and the
        // position is read only when the row is clicked.
        holder.itemView.setOnDebouncedClickListener(
            listener = LinkAccountClickListener(this, linkAccountItem, viewHolder)
        )
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        val binding = ItemLinkAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingViewHolder<LinkAccountItem>(binding)
    }

}
