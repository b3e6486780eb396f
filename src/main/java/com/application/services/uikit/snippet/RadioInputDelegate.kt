/*
 * Connects RadioInputData items to RadioInputHolder rows: createViewHolder builds the holder with
 * the listener, and bind hands each item to the holder's own bind.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.databinding.LayoutRadioInputBinding
import com.application.services.uikit.snippet.RadioInputHolder.RadioInputListener
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder

class RadioInputDelegate(val listener: RadioInputListener?) :
    ItemViewBinder<RadioInputData, RadioInputHolder>(RadioInputData::class.java) {
    /**
     * All field binding happens inside the holder, so this delegate only routes the item.
     */
    override fun bind(item: RadioInputData, holder: RadioInputHolder) {
        holder.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): RadioInputHolder {
        // Inflated without attaching; the RecyclerView attaches the row.
        val binding = LayoutRadioInputBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_radio_input, parent, false)
        )
        return RadioInputHolder(binding, listener)
    }
}
