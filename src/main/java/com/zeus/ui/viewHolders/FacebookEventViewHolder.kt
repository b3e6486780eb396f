/*
 * Binds one Facebook event row. It shows the event name and the full event, either as a JSON tree
 * or, when parsing fails, as plain text. When the item's query occurs in the event, it also shows
 * a snippet of text around the first case-insensitive match. Views are resolved once in the
 * constructor, and each bind overwrites every text, visibility and listener it uses, so reused
 * holders stay consistent.
 */
package com.zeus.ui.viewHolders

import android.text.SpannableString
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener
import com.zeus.data.interfaces.StreamItem
import com.zeus.data.models.FacebookEvent
import com.zeus.ui.base.BindableViewHolder
import com.zeus.ui.jsonviewer.JsonRecyclerView
import com.zeus.utils.JsonUtils

class FacebookEventViewHolder(itemView: View) : BindableViewHolder<StreamItem>(itemView) {
    /**
     * Each id must be present in the row layout, or construction fails on Kotlin's null check for
     * these non-null properties.
     */
    val eventText: TextView = itemView.findViewById(R.id.event)
    val fullEventText: TextView = itemView.findViewById(R.id.fullEvent)
    val fullJsonEvent: JsonRecyclerView = itemView.findViewById(R.id.fullJsonEvent)
    val fullEventGroup: RelativeLayout = itemView.findViewById(R.id.fullEventGroup)
    val facebookSearchGroup: RelativeLayout = itemView.findViewById(R.id.searchGroupfacebook)
    val facebookSearchDetail: TextView = itemView.findViewById(R.id.searchDetailfacebook)

    override fun bind(item: StreamItem) {
        // The adapter must route only FacebookEvent items here; other StreamItem types throw
        // ClassCastException.
        val facebookEvent = item as FacebookEvent

        val fullEvent = facebookEvent.fullEvent
        eventText.text = facebookEvent.eventName

        // When parsing fails with IllegalArgumentException, the text view is shown instead.
        // Visibilities are restored on a later successful bind of this recycled holder.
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

        // A blank query hides the snippet group even when text is present, and a query not found
        // in the event hides it too.
        if (facebookEvent.query.isNotBlank() && fullEvent.contains(facebookEvent.query, true)) {
            facebookSearchGroup.visibility = View.VISIBLE
            // Show up to 100 characters on each side of the first match
            var index = fullEvent.indexOf(facebookEvent.query, 0, true)
            var endIndex = index + 100
            if (endIndex >= fullEvent.length) endIndex = fullEvent.length
            if (index < 100) index = 0 else index -= 100

            val spannable = SpannableString(fullEvent.subSequence(index, endIndex).toString())
            JsonUtils.clearSpans(facebookEvent.query, spannable)
            facebookSearchDetail.text = spannable
        } else {
            facebookSearchGroup.visibility = View.GONE
        }

        // Both listeners are rebuilt per bind with this holder and the current event, so a
        // recycled row never acts on an old item.
        itemView.setOnClickListener(HPCheckoutDeliveryItemClickListener(this, 24))
        itemView.setOnLongClickListener(EventCopyListener(itemView, facebookEvent, 2))
    }

    companion object
}
