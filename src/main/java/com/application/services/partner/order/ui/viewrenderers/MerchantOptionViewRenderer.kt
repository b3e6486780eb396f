/*
 * Binds merchant response rows and wires their taps. createViewHolder attaches one
 * MerchantOptionClickListener to both buttons. bind copies the curated data's timeout, expiry,
 * colour and level onto the yes button, and shows both buttons only while the ordered item's state
 * is INITIATED.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.data.model.order.MerchantOptionData
import com.application.services.partner.order.databinding.ItemMerchantResponseOptionsBinding
import com.application.services.partner.order.ui.viewholders.MerchantOptionViewHolder
import com.application.services.partner.ui.viewinteractions.OrderActionsListener
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder

class MerchantOptionViewRenderer(
    val interactionListener: OrderActionsListener?
) : ItemViewBinder<MerchantOptionData, MerchantOptionViewHolder>(MerchantOptionData::class.java) {
    override fun bind(
        item: MerchantOptionData,
        holder: MerchantOptionViewHolder
    ) {
        // Without curated data, or with a binding of another type, the views keep whatever they
        // showed before.
        item.orderItem.macCuratedData?.let { macData ->
            holder.binding.let { binding ->
                if (binding is ItemMerchantResponseOptionsBinding) {
                    binding.btnYes.expiryDuration = macData.timeoutMillis
                    binding.btnYes.expiryUnixTime = macData.expiryMillis
                    binding.btnYes.buttonColor = macData.color
                    binding.btnYes.progressButtonType = macData.level
                    binding.btnYes.isVisible =
                        macData.orderedItem.state == "INITIATED"
                    // Called only after the expiry, colour and type values above have been
                    // assigned to the button.
                    binding.btnYes.postStartup()
                    binding.btnNo.isVisible =
                        macData.orderedItem.state == "INITIATED"
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): MerchantOptionViewHolder {
        val binding = ItemMerchantResponseOptionsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MerchantOptionViewHolder(binding).apply {
            // The listener is created once per holder and reads the holder's current item on each
            // tap, so rebinding needs no new listener.
            MerchantOptionClickListener(this, this@MerchantOptionViewRenderer).let {
                binding.btnYes.setOnClickListener(it)
                binding.btnNo.setOnClickListener(it)
            }
        }
    }

}
