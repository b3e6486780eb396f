/*
 * Binds one deeplink event row. It shows the event name and renders the full event as a JSON tree,
 * or as plain text when parsing fails. It also shows a snippet around the first case-insensitive
 * match of the item's query. Views are looked up once at construction, and bind sets every text,
 * visibility and listener it uses, so a recycled holder keeps nothing from its previous item.
 */
package com.zeus.ui.viewHolders

import android.text.SpannableString
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.application.services.partner.R
import com.zeus.data.interfaces.StreamItem
import com.zeus.data.models.DeeplinkEvent
import com.zeus.ui.DispatchingClickListener
import com.zeus.ui.base.BindableViewHolder
import com.zeus.ui.jsonviewer.JsonRecyclerView
import com.zeus.utils.JsonUtils

class DeeplinkEventViewHolder(itemView: View) : BindableViewHolder<StreamItem>(itemView) {
    /**
     * The inflated layout must contain each of these ids; a missing one fails construction at
     * Kotlin's null check for the non-null property type.
     */
    val eventText: TextView = itemView.findViewById(R.id.event)
    val fullEventText: TextView = itemView.findViewById(R.id.fullEvent)
    val fullJsonEvent: JsonRecyclerView = itemView.findViewById(R.id.fullJsonEvent)
    val fullEventGroup: RelativeLayout = itemView.findViewById(R.id.fullEventGroup)
    val deeplinkSearchGroup: RelativeLayout = itemView.findViewById(R.id.searchGroupdeeplink)
    val deeplinkSearchDetail: TextView = itemView.findViewById(R.id.searchDetaildeeplink)

    override fun bind(item: StreamItem) {
        // Only DeeplinkEvent items may reach this holder; any other StreamItem throws
        // ClassCastException.
        val deeplinkEvent = item as DeeplinkEvent

        val fullEvent = deeplinkEvent.fullEvent
        eventText.text = deeplinkEvent.eventName

        // If bindJson throws IllegalArgumentException, the raw text view is shown and the JSON
        // view hidden. The visibilities are reset on success, so a recycled holder shows the
        // JSON view again.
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

        // Both this check and the indexOf below ignore case, so indexOf always finds the match and
        // never returns -1.
        if (deeplinkEvent.query.isNotBlank() && fullEvent.contains(deeplinkEvent.query, true)) {
            deeplinkSearchGroup.visibility = View.VISIBLE
            // Show up to 100 characters on each side of the first match
            var index = fullEvent.indexOf(deeplinkEvent.query, 0, true)
            var endIndex = index + 100
            if (endIndex >= fullEvent.length) endIndex = fullEvent.length
            if (index < 100) index = 0 else index -= 100

            val spannable = SpannableString(fullEvent.subSequence(index, endIndex).toString())
            JsonUtils.clearSpans(deeplinkEvent.query, spannable)
            deeplinkSearchDetail.text = spannable
        } else {
            deeplinkSearchGroup.visibility = View.GONE
        }

        // Listeners are replaced on every bind so taps and long presses on a recycled row act on
        // the item it now shows.
        itemView.setOnClickListener(DispatchingClickListener(this, 3))
        itemView.setOnLongClickListener(ApiResponseCopyListener(itemView, deeplinkEvent, 2))
    }

    companion object
}
