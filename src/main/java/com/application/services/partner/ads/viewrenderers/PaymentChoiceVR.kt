/*
 * Renders a payment option row as a radio button with a title, a subtitle, optional clickable text
 * and a divider, styled by the item's enabled and selected flags.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.RadioInputAdsPaymentViewBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide

class PaymentChoiceVR(
    val universalInteractionListener: AdsBillingClickListener? = null
) :
    ItemViewBinder<PaymentChoiceItem, ViewBindingViewHolder<PaymentChoiceItem>>(PaymentChoiceItem::class.java) {


    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<PaymentChoiceItem> {
        val binding = RadioInputAdsPaymentViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val holder = ViewBindingViewHolder<PaymentChoiceItem>(binding)
        // Click handlers are attached once per holder rather than on every bind, and each receives
        // this renderer and the holder instead of an item, so no item is captured when the view is
        // created.
        binding.radioButton.setDebouncedClick(
            PaymentChoiceClickListener(this, holder)
        )
        binding.tvclickable.setDebouncedClick(
            PaymentChoiceClickHandler(this, holder)
        )
        return holder
    }

    override fun bind(item: PaymentChoiceItem, holder: ViewBindingViewHolder<PaymentChoiceItem>) {
        val binding = holder.binding as? RadioInputAdsPaymentViewBinding
        binding?.apply {
            tvTitle?.setTextOrHide(item.title)
        }

        // Disabled options use the tertiary text color and enabled ones the primary color; both
        // branches set it, so a reused view never keeps the previous row's color.
        if (!item.enabled) {
            binding?.tvTitle?.setTextColor(
                AppContextHolder.mContext.resources.getColor(
                    R.color.textColorTertiary, AppContextHolder.mContext.theme
                )
            )
        } else {
            binding?.tvTitle?.setTextColor(
                AppContextHolder.mContext.resources.getColor(
                    R.color.textColorPrimary, AppContextHolder.mContext.theme
                )
            )
        }

        binding?.tvSubtitle?.setTextOrHide(item.subtitle)
        binding?.tvclickable?.setTextOrHide(item.clickableInfo?.text)
        binding?.bottomDivider?.visibility = if (item.showDivider) View.VISIBLE else View.GONE
        // Checked and enabled states are written on every bind, so a disabled option still shows
        // as checked when item.selected is true.
        binding?.radioButton?.isChecked = item.selected
        binding?.radioButton?.isEnabled = item.enabled
    }

}
