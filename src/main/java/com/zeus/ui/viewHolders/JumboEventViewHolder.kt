/*
 * Binds one Jumbo event row. It shows the event and table names and the full event as a JSON tree,
 * or as plain text when parsing fails. When the item's query appears in the event, ignoring case,
 * a snippet around its first occurrence is shown. Views are resolved once at construction, and
 * bind overwrites every text, visibility and listener it uses, keeping recycled holders free of
 * earlier items' state.
 */
package com.zeus.ui.viewHolders

import android.text.SpannableString
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.application.services.partner.R
import com.zeus.data.interfaces.StreamItem
import com.zeus.data.models.JumboEvent
import com.zeus.ui.DispatchingClickListener
import com.zeus.ui.base.BindableViewHolder
import com.zeus.ui.jsonviewer.JsonRecyclerView
import com.zeus.utils.JsonUtils

class JumboEventViewHolder(itemView: View) : BindableViewHolder<StreamItem>(itemView) {
    /**
     * Each id, including the table view, must exist in the layout or construction fails on the
     * non-null property check.
     */
    val eventText: TextView = itemView.findViewById(R.id.event)
    val fullEventText: TextView = itemView.findViewById(R.id.fullEvent)
    val fullJsonEvent: JsonRecyclerView = itemView.findViewById(R.id.fullJsonEvent)
    val fullEventGroup: RelativeLayout = itemView.findViewById(R.id.fullEventGroup)
    val tableText: TextView = itemView.findViewById(R.id.table)
    val jumboSearchGroup: RelativeLayout = itemView.findViewById(R.id.searchGroupJumbo)
    val jumboSearchDetail: TextView = itemView.findViewById(R.id.searchDetailJumbo)

    override fun bind(item: StreamItem) {
        // Only JumboEvent items may be bound; other StreamItem types throw ClassCastException.
        val jumboEvent = item as JumboEvent

        val fullEvent = jumboEvent.fullEvent
        eventText.text = jumboEvent.eventName
        tableText.text = jumboEvent.tableName

        // When the JSON will not parse, the plain text view takes over. A later successful rebind
        // of the same holder swaps back.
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

        // A non-blank query that the event contains, ignoring case, shows the snippet group; any
        // other case hides it.
        if (jumboEvent.query.isNotBlank() && fullEvent.contains(jumboEvent.query, true)) {
            jumboSearchGroup.visibility = View.VISIBLE
            // Show up to 100 characters on each side of the first match
            var index = fullEvent.indexOf(jumboEvent.query, 0, true)
            var endIndex = index + 100
            if (endIndex >= fullEvent.length) endIndex = fullEvent.length
            if (index < 100) index = 0 else index -= 100

            val spannable = SpannableString(fullEvent.subSequence(index, endIndex).toString())
            JsonUtils.clearSpans(jumboEvent.query, spannable)
            jumboSearchDetail.text = spannable
        } else {
            jumboSearchGroup.visibility = View.GONE
        }

        // Fresh listeners per bind keep a recycled row's taps and long presses tied to its current
        // event.
        itemView.setOnClickListener(DispatchingClickListener(this, 5))
        itemView.setOnLongClickListener(ApiResponseCopyListener(itemView, jumboEvent, 4))
    }

    companion object
}
