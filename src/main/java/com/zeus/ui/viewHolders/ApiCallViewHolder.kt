/*
 * Binds a CurlRequestItem into a recycled list row: a status line, the URL, the curl request text
 * and, when the item's query occurs in the request, a short excerpt around it highlighted by
 * JsonUtils.highlightQuery. Each bind installs new click and long-click listeners, so a recycled
 * holder never keeps the previous item's handlers.
 */
package com.zeus.ui.viewHolders

import android.text.SpannableString
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener
import com.zeus.data.interfaces.StreamItem
import com.zeus.data.models.CurlRequestItem
import com.zeus.ui.base.BindableViewHolder
import com.zeus.utils.JsonUtils

class ApiCallViewHolder(view: View) : BindableViewHolder<StreamItem>(view) {

    val successAndTimeView = itemView.findViewById<TextView>(R.id.successAndTime)
    val urlPathsView = itemView.findViewById<TextView>(R.id.urlPaths)
    val curlRequestView = itemView.findViewById<TextView>(R.id.curlRequest)
    val searchGroupView = itemView.findViewById<RelativeLayout>(R.id.searchGroupApi)
    val searchDetailView = itemView.findViewById<TextView>(R.id.searchDetailApi)
    val expandedViewGroup = itemView.findViewById<RelativeLayout>(R.id.expandedViewGroup)

    override fun bind(item: StreamItem) {
        // The cast throws ClassCastException for any other StreamItem, so only CurlRequestItem
        // rows may be bound here.
        val model = item as CurlRequestItem
        successAndTimeView.text = "${model.success} : ${model.code} (${model.time})"
        urlPathsView.text = model.url
        curlRequestView.apply {
            text = model.curlRequest
        }
        // Both the check and the index lookup ignore case; a blank query hides the excerpt group.
        if(model.query.isNotBlank() && model.curlRequest.contains(model.query, true)){
            searchGroupView.visibility = View.VISIBLE
            val queryIndex: Int = model.curlRequest.indexOf(model.query, 0, true)
            // The excerpt runs from 100 characters before the match start to 100 after it, clipped
            // to the text: a match at 40 in a 500-character request gives 0 to 140, and a match at
            // 450 gives 350 to 500.
            val substring: SpannableString =
                SpannableString(model.curlRequest.subSequence(if(queryIndex<100) 0 else queryIndex-100, if(queryIndex+100>=model.curlRequest.length) model.curlRequest.length else queryIndex+100).toString())
            JsonUtils.highlightQuery(model.query, substring)
            searchDetailView.text = substring
        } else {
            searchGroupView.visibility = View.GONE
        }

        itemView.setOnClickListener(HPCheckoutDeliveryItemClickListener(this, 23))
        // Type 1 makes EventCopyListener cast the item back to CurlRequestItem and copy its
        // toString().
        itemView.setOnLongClickListener(EventCopyListener(itemView, model, 1))
    }

    companion object
}
