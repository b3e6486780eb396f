/*
 * Handles events from a payment-mode row. On an item click it shows or hides the insight banner
 * and marks the clicked choice as selected among the holder's inputs. It then redraws the choice
 * list and forwards the click to the parent renderer's callbacks. Billing-info and auto-renew
 * events are passed on unchanged, and the other callbacks do nothing.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import android.widget.CompoundButton
import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.partner.promos.databinding.ItemPaymentModeBinding
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class PaymentModeItemListener(
    val parentListener: PaymentModeRenderer,
    val binding: ItemPaymentModeBinding,
    val holder: ViewBindingViewHolder<AdsPaymentModeRvData>
): AdsBillingClickListener{
    override fun onCheckedChanged(buttonView: CompoundButton, position: Int, isChecked: Boolean, item: ListItem?) {

    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        val paymentChoiceData = item as? PaymentChoiceItem
        binding.topContainer.visibility =
            if (paymentChoiceData?.insightKey.isNullOrBlank().not()) View.VISIBLE else View.GONE
        binding.tvInsight.text = paymentChoiceData?.insightKey
        // toMutableList builds a new list, but it holds the same choice objects, so each selected
        // flag written here is visible through inputs.
        holder.item?.inputs?.toMutableList()?.forEach {
            it.selected = it == item
        }
        // Every choice is redrawn because the previously selected one may have changed too.
        binding.rgValues.adapter?.notifyDataSetChanged()
        parentListener.callbacks?.onItemClicked(item, position)
    }

    override fun onSelectionChanged(isSelected: Boolean) {
    }

    override fun onBillingInfoClicked(info: AdsBillingClickableInfo?) {
        parentListener.callbacks?.onBillingInfoClicked(info)
    }

    override fun onAutoRenewToggled(buttonView: CompoundButton, position: Int, isChecked: Boolean, data: ListItem?) {
        parentListener.callbacks.onAutoRenewToggled(buttonView, position, isChecked, data)
    }

    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {

    }

}
