package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.snippet.FilterSnippetData
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * The orders list's filter row: the previous and the next status side by side, each taking its weight of the row;
 * a tap on one hands its status (the second of its tag, ("order_filter", status)) to [onFilterClicked].
 */
class FilterSnippetVR(private val onFilterClicked: (String) -> Unit) :
    ItemViewBinder<FilterSnippetData, ViewBindingViewHolder<FilterSnippetData>>(FilterSnippetData::class.java) {

    override fun bindViewHolder(item: FilterSnippetData, holder: ViewBindingViewHolder<FilterSnippetData>) {
        val row = holder.itemView as LinearLayout
        listOf(item.leftData to item.leftWeight, item.rightData to item.rightWeight).forEachIndexed { index, (data, weight) ->
            val text = row.getChildAt(index) as SushiTextView
            text.bindTextView(data)
            text.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight)
            text.setDebouncedClick { ((data?.tag as? Pair<*, *>)?.second as? String)?.let(onFilterClicked) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val row = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_snippet, parent, false)
        return ViewBindingViewHolder<FilterSnippetData>(row)
    }
}
