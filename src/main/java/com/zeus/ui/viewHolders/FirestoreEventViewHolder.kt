/*
 * Binds one Firestore event row. It shows the event name and the full event as a JSON tree, or as
 * plain text when parsing fails. The search detail text around the first case-insensitive match of
 * the item's query is also shown. Unlike the sibling holders, there is no separate search group:
 * the detail TextView itself is shown or hidden. Views are resolved once, and each bind resets
 * everything it sets so recycled holders stay correct.
 */
package com.zeus.ui.viewHolders

import android.text.SpannableString
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener
import com.zeus.data.interfaces.StreamItem
import com.zeus.data.models.FirestoreEvent
import com.zeus.ui.base.BindableViewHolder
import com.zeus.ui.jsonviewer.JsonRecyclerView
import com.zeus.utils.JsonUtils

class FirestoreEventViewHolder(itemView: View) : BindableViewHolder<StreamItem>(itemView) {
    /**
     * All ids must exist in the layout; a missing one fails construction on Kotlin's null check
     * for the non-null property type.
     */
    val eventText: TextView = itemView.findViewById(R.id.event)
    val fullEventText: TextView = itemView.findViewById(R.id.fullEvent)
    val fullJsonEvent: JsonRecyclerView = itemView.findViewById(R.id.fullJsonEvent)
    val fullEventGroup: RelativeLayout = itemView.findViewById(R.id.fullEventGroup)
    val firestoreSearchDetail: TextView = itemView.findViewById(R.id.searchDetailFirestore)

    override fun bind(item: StreamItem) {
        // Any StreamItem other than FirestoreEvent throws ClassCastException here.
        val firestoreEvent = item as FirestoreEvent

        val fullEvent = firestoreEvent.fullEvent
        eventText.text = firestoreEvent.eventName

        // If bindJson throws IllegalArgumentException, the raw text is shown and the JSON view
        // hidden. A later success undoes this on a recycled holder.
        try {
            fullJsonEvent.bindJson(fullEvent.toString())
            fullJsonEvent.setTextSize(14.0f)
            fullJsonEvent.visibility = View.VISIBLE
            fullEventText.visibility = View.GONE
        } catch (e: IllegalArgumentException) {
            fullEventText.text = fullEvent
            fullEventText.visibility = View.VISIBLE
            fullJsonEvent.visibility = View.GONE
        }

        if (firestoreEvent.query.isNotBlank() && fullEvent.contains(firestoreEvent.query, true)) {
            firestoreSearchDetail.visibility = View.VISIBLE
            // Show up to 100 characters on each side of the first match
            var index = fullEvent.indexOf(firestoreEvent.query, 0, true)
            var endIndex = index + 100
            if (endIndex >= fullEvent.length) endIndex = fullEvent.length
            if (index < 100) index = 0 else index -= 100

            val spannable = SpannableString(fullEvent.subSequence(index, endIndex).toString())
            JsonUtils.clearSpans(firestoreEvent.query, spannable)
            firestoreSearchDetail.text = spannable
        } else {
            firestoreSearchDetail.visibility = View.GONE
        }

        // Listeners are recreated every bind, so a reused row acts on the event it now displays.
        itemView.setOnClickListener(HPCheckoutDeliveryItemClickListener(this, 25))
        itemView.setOnLongClickListener(EventCopyListener(itemView, firestoreEvent, 3))
    }

    companion object
}
