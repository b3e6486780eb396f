/*
 * Binds one Firebase event row. It shows the event name and the full event as a JSON tree, falling
 * back to plain text if parsing throws IllegalArgumentException. A snippet appears around the
 * first case-insensitive occurrence of the item's query. Field lookups happen once at
 * construction, and bind resets all texts, visibilities and listeners it touches, so recycling
 * carries no state between items.
 */
package com.zeus.ui.viewHolders

import android.text.SpannableString
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.application.services.partner.R
import com.zeus.data.interfaces.StreamItem
import com.zeus.data.models.FirebaseEvent
import com.zeus.ui.DispatchingClickListener
import com.zeus.ui.base.BindableViewHolder
import com.zeus.ui.jsonviewer.JsonRecyclerView
import com.zeus.utils.JsonUtils

class FirebaseEventViewHolder(itemView: View) : BindableViewHolder<StreamItem>(itemView) {
    /**
     * These lookups require every id in the inflated layout; a missing one fails construction on
     * the non-null property type.
     */
    val eventText: TextView = itemView.findViewById(R.id.event)
    val fullEventText: TextView = itemView.findViewById(R.id.fullEvent)
    val fullJsonEvent: JsonRecyclerView = itemView.findViewById(R.id.fullJsonEvent)
    val fullEventGroup: RelativeLayout = itemView.findViewById(R.id.fullEventGroup)
    val firebaseSearchGroup: RelativeLayout = itemView.findViewById(R.id.searchGroupfirebase)
    val firebaseSearchDetail: TextView = itemView.findViewById(R.id.searchDetailfirebase)

    override fun bind(item: StreamItem) {
        // Only FirebaseEvent items are accepted; binding any other StreamItem throws
        // ClassCastException.
        val firebaseEvent = item as FirebaseEvent

        val fullEvent = firebaseEvent.fullEvent
        eventText.text = firebaseEvent.eventName

        // On IllegalArgumentException the plain text view replaces the JSON view. A successful
        // bind switches them back on a reused holder.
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

        // The snippet group is shown only for a non-blank query that the event contains, ignoring
        // case; otherwise it is hidden, which also clears it for a recycled row.
        if (firebaseEvent.query.isNotBlank() && fullEvent.contains(firebaseEvent.query, true)) {
            firebaseSearchGroup.visibility = View.VISIBLE
            // Show up to 100 characters on each side of the first match
            var index = fullEvent.indexOf(firebaseEvent.query, 0, true)
            var endIndex = index + 100
            if (endIndex >= fullEvent.length) endIndex = fullEvent.length
            if (index < 100) index = 0 else index -= 100

            val spannable = SpannableString(fullEvent.subSequence(index, endIndex).toString())
            JsonUtils.clearSpans(firebaseEvent.query, spannable)
            firebaseSearchDetail.text = spannable
        } else {
            firebaseSearchGroup.visibility = View.GONE
        }

        // New listeners on each bind keep taps and long presses tied to the current event.
        itemView.setOnClickListener(DispatchingClickListener(this, 4))
        itemView.setOnLongClickListener(ApiResponseCopyListener(itemView, firebaseEvent, 3))
    }

    companion object
}
