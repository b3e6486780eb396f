/*
 * Renders a ContactInfoData as a contact card in a list. createViewHolder inflates the layout and
 * gives the email view its envelope icon once per holder. bind applies the item's layout config,
 * sets the four texts, and attaches phone and email click handlers built from the item.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.ViewGroup
import android.view.LayoutInflater
import com.application.services.partner.R
import com.application.services.partner.databinding.ItemContactInfoBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setIconDrawable
import com.application.services.uikit.utils.setTextOrHide

class ContactInfoVR: ItemViewBinder<ContactInfoData, ViewBindingViewHolder<*>>(ContactInfoData::class.java) {
    override fun bind(item: ContactInfoData, holder: ViewBindingViewHolder<*>) {
        (holder.binding as? ItemContactInfoBinding)?.let {
            val config = item.layoutConfigData
            val view = it.root
            // Margins and padding both come from the same layoutConfigData, so one config sets the
            // card's outer and inner spacing.
            view.applyLayoutMargins(config)
            view.applyPaddingConfig(item.layoutConfigData)
            it.contactInfoHeader.setTextOrHide(item.header)
            it.contactInfoName.setTextOrHide(item.name)
            it.contactInfoNumber.setTextOrHide(item.phone)
            // A new handler is set on each bind, so a recycled holder's clicks act on the item it
            // now shows.
            it.contactInfoNumber.setDebouncedClick(ContactClickHandler(item))

            it.contactInfoEmail.setTextOrHide(item.email)
            it.contactInfoEmail.setDebouncedClick(ContactInfoClickListener(item))
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_contact_info, parent, false)
        val viewBinding = ItemContactInfoBinding.bind(rootView)
        // The icon's text, colour and size come from app resources rather than the item, so they
        // are set once here instead of in bind.
        val context = AppContextHolder.mContext
        viewBinding.contactInfoEmail.setIconDrawable(
            context.getString(R.string.iconfont_envelope),
            context.resources.getColor(R.color.textColorTertiary, context.theme),
            context.resources.getDimensionPixelSize(R.dimen.spacing_medium)
        )

        return ViewBindingViewHolder<ContactInfoData>(viewBinding)
    }
}
