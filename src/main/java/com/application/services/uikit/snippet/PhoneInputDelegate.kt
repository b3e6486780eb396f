/*
 * Binds phone-input rows in a recycler list. A full bind applies margins, the placeholder hint and
 * the stored phone number, and shows the radio control only when switching is enabled. It then
 * hands the item to the holder. A payload bind changes only the country code of the matching row
 * and revalidates. The constructor's listener is passed to every holder created.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.uikit.databinding.PhoneInputBinding
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder

class PhoneInputDelegate(val viewHolderFactory: PhoneInputViewHolder.OnPhoneInputListener) : ItemViewBinder<PhoneInputData,
    PhoneInputViewHolder>(PhoneInputData::class.java) {

    override fun bindViewHolder(item: PhoneInputData, holder: PhoneInputViewHolder) {
        (holder.binding as? PhoneInputBinding)?.apply {
            root.applyLayoutMargins(item.layoutConfigData)
            phoneInputField.apply {
                hint = item.placeholder
                editText.setText(item.phoneValue)
            }
            phoneInputRadio.visibility = if (item.isSwitchingEnabled) View.VISIBLE else View.GONE
            holder.bindPhoneInput(item)
        }
    }

    override fun createViewHolder(parent: ViewGroup): PhoneInputViewHolder {
        val binding = PhoneInputBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhoneInputViewHolder(binding, viewHolderFactory)
    }

    override fun bindWithPayloads(
        item: PhoneInputData,
        holder: PhoneInputViewHolder,
        payloads: List<Any>
    ) {
        // Payloads that are not PhoneInputPayload are ignored, and an empty payload list rebinds
        // nothing here.
        payloads.forEach {
            when (it) {
                is PhoneInputPayload -> {
                    // This skips only this payload, so later payloads in the same list are still
                    // applied; a code change aimed at item "B" that reaches a holder showing "A"
                    // changes nothing.
                    if (!it.itemId.equals(item.getItemId())) return@forEach
                    (holder.binding as? PhoneInputBinding)?.apply {
                        when (it) {
                            is PhoneInputPayload.CodeChange -> {
                                // The holder's item is updated before validateInputs runs, so the
                                // item and the chooser text carry the same code.
                                holder.item?.codeValue = it.code
                                phoneInputCountryChooser.setText(it.code)
                                holder.validateInputs()
                            }
                        }
                    }
                }
            }
        }
    }
}
