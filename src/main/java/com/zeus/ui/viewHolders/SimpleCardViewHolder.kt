/*
 * Binds an event log card through its view binding, showing the event name, the entry at index 0
 * of the class list via ListUtils2, and the full event text.
 */
package com.zeus.ui.viewHolders

import com.zeus.data.interfaces.StreamItem
import com.zeus.data.models.EventLogItem
import com.zeus.databinding.SimpleCardBinding
import com.zeus.ui.DispatchingClickListener
import com.zeus.ui.base.BindableViewHolder
import com.zomato.commons.helpers.ListUtils2

class SimpleCardViewHolder(val binding: SimpleCardBinding) : BindableViewHolder<StreamItem>(binding.root) {

    override fun bind(item: StreamItem) {
        // Only EventLogItem items may be bound; other StreamItem types throw ClassCastException.
        val eventLog = item as EventLogItem

        binding.event.text = eventLog.eventName
        binding.classes.text = ListUtils2.getItemAt(0, eventLog.classesList)
        binding.fullEvent.text = eventLog.fullEvent

        // Listeners are replaced per bind so a recycled card acts on its current item.
        binding.root.setOnClickListener(DispatchingClickListener(this, 6))
        binding.root.setOnLongClickListener(ApiResponseCopyListener(binding.root, eventLog, 5))
    }

    companion object
}
