/*
 * Binds an ApiCallItem row: status, URL, optional request parameters, the full response and a
 * highlighted search excerpt. The response goes to a JsonRecyclerView first; if bindJson throws
 * IllegalArgumentException, the row falls back to a plain TextView with a length cap. Each branch
 * sets the visibility of both alternatives, which a recycled holder needs so it never shows two
 * states at once. Clicks go to a DispatchingClickListener with code 1, and long clicks go to
 * ApiResponseCopyListener with type 0, which copies the whole model.
 */
package com.zeus.ui.viewHolders

import android.text.SpannableString
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.application.services.partner.R
import com.zeus.data.interfaces.StreamItem
import com.zeus.data.models.ApiCallItem
import com.zeus.ui.DispatchingClickListener
import com.zeus.ui.base.BindableViewHolder
import com.zeus.ui.jsonviewer.JsonRecyclerView
import com.zeus.utils.JsonUtils

class ApiResponseViewHolder(view: View) : BindableViewHolder<StreamItem>(view) {

    val successAndTimeView = itemView.findViewById<TextView>(R.id.successAndTime)
    val urlPathsView = itemView.findViewById<TextView>(R.id.urlPaths)
    val requestParamsTitleView = itemView.findViewById<TextView>(R.id.requestParamsTitle)
    val requestParamsView = itemView.findViewById<TextView>(R.id.requestParams)
    val fullResponseView = itemView.findViewById<TextView>(R.id.fullResponse)
    val fullJsonResponseView = itemView.findViewById<JsonRecyclerView>(R.id.fullJsonResponse)
    val searchGroupView = itemView.findViewById<RelativeLayout>(R.id.searchGroupApi)
    val searchDetailView = itemView.findViewById<TextView>(R.id.searchDetailApi)
    val expandedViewGroup = itemView.findViewById<RelativeLayout>(R.id.expandedViewGroup)

    override fun bind(item: StreamItem) {
        // The cast throws ClassCastException for any other StreamItem, so only ApiCallItem rows
        // may be bound here.
        val model = item as ApiCallItem
        val fullResponseTextView = fullResponseView
        val fullJsonResponse = fullJsonResponseView
        val fullResponse = model.fullResponse
        successAndTimeView.setText(
            "${model.success} : ${model.code} (${model.time})"
        )
        urlPathsView.setText(model.url)
        // Params views are shown for an item with params and hidden for an item with none, since
        // holders are recycled.
        model.requestParams.let {
            if (it.isNotEmpty()) {
                requestParamsView.setText(it)
                requestParamsTitleView.visibility = View.VISIBLE
                requestParamsView.visibility = View.VISIBLE
            } else {
                requestParamsTitleView.visibility = View.GONE
                requestParamsView.visibility = View.GONE
            }
        }

        // In the catch, a response under 2000 characters is shown whole; a longer one keeps its
        // first 1999 characters plus a notice to copy the full response. A 2000-character
        // response, for example, keeps 1999.
        try {
            fullJsonResponse.bindJson(fullResponse.toString())
            fullJsonResponse.setTextSize(14F)
            fullJsonResponse.visibility = View.VISIBLE
            fullResponseTextView.visibility = View.GONE
        } catch (e: IllegalArgumentException) {
            // Fall back to plain text, truncated when too long
            fullResponseTextView.setText(
                if (fullResponse.length < 2000) fullResponse else
                    fullResponse.subSequence(0, 1999).toString() +
                        "\n --------------------------- \n \ufe0fResponse too big !!! \n Please copy to view full response \ud83d\ude43 \n --------------------------- "
            )
            fullJsonResponse.visibility = View.GONE
            fullResponseTextView.visibility = View.VISIBLE
        }
        // Matching ignores case. The excerpt spans from max(0, index − 100) to min(length, index +
        // 100): a match at 150 in a 180-character response gives 50 to 180.
        if (model.query.isNotBlank() && fullResponse.contains(model.query, true)) {
            searchGroupView.visibility = View.VISIBLE
            val queryIndex: Int = fullResponse.indexOf(model.query, 0, true)
            val start: Int = queryIndex + 100
            val end: Int = if (start >= fullResponse.length) fullResponse.length else start
            val queryIndexStart =
                if (queryIndex < 100) 0 else queryIndex - 100
            val substring =
                SpannableString(fullResponse.subSequence(queryIndexStart, end).toString())
            JsonUtils.highlightQuery(model.query, substring)
            searchDetailView.setText(substring)
        } else {
            searchGroupView.visibility = View.GONE
        }

        itemView.setOnClickListener(DispatchingClickListener(this, 1))
        // Type 0 must stay paired with ApiCallItem, since ApiResponseCopyListener casts to that
        // type for this code.
        itemView.setOnLongClickListener(ApiResponseCopyListener(itemView, model, 0))
    }

    companion object
}
