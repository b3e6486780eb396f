/*
 * Binds a ClevertapEvent row with the same steps as the AppsFlyer row: the event name, the full
 * event as a JSON tree or untruncated plain text when bindJson throws IllegalArgumentException,
 * and a highlighted excerpt around the first case-insensitive query match. Clicks go to a
 * DispatchingClickListener with code 2. Long clicks go to ApiResponseCopyListener with type 1,
 * which copies the event's toString().
 */
package com.zeus.ui.viewHolders

import android.text.SpannableString
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.application.services.partner.R
import com.zeus.data.interfaces.StreamItem
import com.zeus.data.models.ClevertapEvent
import com.zeus.ui.DispatchingClickListener
import com.zeus.ui.base.BindableViewHolder
import com.zeus.ui.jsonviewer.JsonRecyclerView
import com.zeus.utils.JsonUtils

class ClevertapEventViewHolder(view: View) : BindableViewHolder<StreamItem>(view) {
    val eventView = itemView.findViewById<TextView>(R.id.event)
    val fullEventView = itemView.findViewById<TextView>(R.id.fullEvent)
    val fullJsonEventView = itemView.findViewById<JsonRecyclerView>(R.id.fullJsonEvent)
    val fullEventGroup = itemView.findViewById<RelativeLayout>(R.id.fullEventGroup)
    val searchGroupView = itemView.findViewById<RelativeLayout>(R.id.searchGroupClevertap)
    val searchDetailView = itemView.findViewById<TextView>(R.id.searchDetailClevertap)

    override fun bind(item: StreamItem) {
        val model = item as ClevertapEvent
        val fullJsonEvent = fullJsonEventView
        val fullEvent = model.fullEvent
        eventView.setText(model.eventName)

        // On success and on fallback, both views get their visibility set, so a recycled holder
        // that last showed one form switches cleanly to the other.
        try {
            fullJsonEvent.bindJson(fullEvent.toString())
            fullJsonEvent.setTextSize(14F)
            fullJsonEvent.visibility = View.VISIBLE
            fullEventView.visibility = View.GONE
        } catch (e: IllegalArgumentException) {
            fullEventView.apply {
                text = fullEvent
                visibility = View.VISIBLE
            }
            fullJsonEvent.visibility = View.GONE
        }
        if (model.query.isNotBlank() && fullEvent.contains(model.query, true)) {
            searchGroupView.visibility = View.VISIBLE
            val queryIndex: Int = fullEvent.indexOf(model.query, 0, true)
            // The window ends 100 characters past the match start, clipped to the length: a match
            // at 300 in a 350-character event gives 200 to 350.
            val start: Int = queryIndex + 100
            val end: Int = if (start >= fullEvent.length) fullEvent.length else start
            val queryIndexStart =
                if (queryIndex < 100) 0 else queryIndex - 100
            val substring: SpannableString =
                SpannableString(fullEvent.subSequence(queryIndexStart, end).toString())
            JsonUtils.highlightQuery(model.query, substring)
            searchDetailView.text = substring
        } else {
            searchGroupView.visibility = View.GONE
        }

        itemView.setOnClickListener(DispatchingClickListener(this, 2))
        // The type must stay 1, because any other code makes ApiResponseCopyListener cast this
        // ClevertapEvent to a different model and throw.
        itemView.setOnLongClickListener(ApiResponseCopyListener(itemView, model, 1))
    }

    companion object
}
