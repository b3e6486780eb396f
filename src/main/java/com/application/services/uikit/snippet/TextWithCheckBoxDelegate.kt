/*
 * Binds TextWithCheckBoxData rows through TextWithCheckBoxViewHolder. createViewHolder inflates
 * the checkbox layout and gives each holder the shared listener, and bind passes the item to that
 * holder.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.uikit.databinding.LayoutCheckboxBinding
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class TextWithCheckBoxDelegate(val listener: ItemActionListener) :
    ItemViewBinder<TextWithCheckBoxData, TextWithCheckBoxViewHolder>(TextWithCheckBoxData::class.java) {

    override fun bind(item: TextWithCheckBoxData, holderTextWithArrow: TextWithCheckBoxViewHolder) {
        holderTextWithArrow.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): TextWithCheckBoxViewHolder {
        val binding = LayoutCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return TextWithCheckBoxViewHolder(binding, listener)
    }
}
