/*
 * Renders a selectable delay-time button in a recycler list for TimeSelectorModel items.
 * createViewHolder inflates the button and attaches a debounced ItemSelectClickHandler built from
 * this delegate and the new holder, which is how clicks can reach interactionListener. bind then
 * sets the label, the selection state and optional padding each time the view is reused.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.textviews.SushiTextView

class DelayTimeDelegate(val interactionListener: ItemActionListener) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(TimeSelectorModel::class.java) {
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // The cast is unchecked: the binder is registered for TimeSelectorModel, so other item
        // types are expected not to reach here.
        val itemData = item as TimeSelectorModel
        val textView = holder.itemView as SushiTextView
        // The label comes from the time_in_mins string resource, formatted with timeValue.
        textView.text = AppContextHolder.mContext.resources.getString(R.string.time_in_mins, itemData.timeValue)
        // The selected state is set on every bind, so a recycled view does not keep the previous
        // item's highlight.
        textView.isSelected = itemData.isSelected
        // Comparing with true makes a null flag count as false.
        if(itemData.applyPaddingFromConfig == true)
            textView.applyPaddingConfig(itemData.configHolder.layoutConfig)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.delay_time_button, parent, false)
        val holder = ViewBindingViewHolder<TimeSelectorModel>(view)
        view.setDebouncedClick(ItemSelectClickHandler(this, holder))
        return holder
    }
}
