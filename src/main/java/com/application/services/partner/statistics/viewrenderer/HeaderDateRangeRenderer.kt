/*
 * Draws a HeaderDateRangeData row. createViewHolder inflates the header_date_range layout once per
 * holder, and both a full bind and a payload update go through bindHeader. bindHeader writes the
 * title and builds a "subtitle start to end" line with the date part colored blue through spans.
 * It also forwards taps on that line to the ItemActionListener along with the holder's current
 * adapter position.
 */
package com.application.services.partner.statistics.viewrenderer

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.statistics.databinding.HeaderDateRangeBinding
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class HeaderDateRangeRenderer(
    private val interactionListener: ItemActionListener
) : ItemViewBinder<HeaderDateRangeData, ViewBindingViewHolder<HeaderDateRangeData>>(
    HeaderDateRangeData::class.java
) {
    override fun bind(item: HeaderDateRangeData, holder: ViewBindingViewHolder<HeaderDateRangeData>) {
        bindHeader(item, holder)
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<HeaderDateRangeData> {
        val binding = LayoutInflater.from(parent.context).inflate(R.layout.header_date_range, parent, false)
        val bindings = HeaderDateRangeBinding.bind(binding)
        return ViewBindingViewHolder(bindings)
    }
    override fun bindWithPayloads(
        item: HeaderDateRangeData,
        holder: ViewBindingViewHolder<HeaderDateRangeData>,
        payloads: List<Any>
    ) {
        super.bindWithPayloads(item, holder, payloads)
        // Redraws once for each HeaderDateRangeData payload, so two such payloads bind twice.
        // Payloads of other types cause no extra work here.
        payloads.forEach { payload ->
            if (payload is HeaderDateRangeData) {
                bindHeader(item, holder)
            }
        }
    }

    private fun bindHeader(item: HeaderDateRangeData, holder: ViewBindingViewHolder<HeaderDateRangeData>) {
        // Returns without drawing anything if the holder carries a binding of another type.
        val binding = holder.binding as? HeaderDateRangeBinding ?: return
        binding.tvHeader.text = item.title
        val dataTv: TextView = binding.tvDateRange
        // A null subtitle or date prints as empty, e.g. subtitle "Showing", start "01", end "07"
        // gives "Showing 01 to 07".
        val dateRangeText = "%s %s %s %s".format(
            item.subtitle.orEmpty(),
            item.startDate.orEmpty(),
            AppContextHolder.getString(com.application.services.partner.R.string.to),
            item.endDate.orEmpty()
        )
        val textToColor = SpannableStringBuilder(dateRangeText)
        val blueColor = AppContextHolder.getColor(com.application.services.partner.R.color.sushi_blue_500)

        // Span ends are exclusive. With subtitle "Showing", start "01" and end "07", the first
        // span covers indices 7 to 10 (" 01") and the second covers 9 to 16. Together they color
        // everything after the subtitle, " 01 to 07", blue.
        if (item.subtitle != null) {
            val startIndex = item.subtitle.length
            val endIndex = (item.subtitle + " " + item.startDate.orEmpty()).length
            textToColor.setSpan(ForegroundColorSpan(blueColor), startIndex, endIndex, 0)
        }
        // Null parts count as empty here too, so the second span lines up with the text.
        textToColor.setSpan(
            ForegroundColorSpan(blueColor),
            (item.subtitle.orEmpty() + item.startDate.orEmpty()).length,
            dateRangeText.length,
            0
        )
        dataTv.setText(textToColor)
        // Each bind replaces the previous listener. The position is read when the tap happens, so
        // it follows moves made after binding, and it can be RecyclerView.NO_POSITION while a
        // layout is pending.
        dataTv.setOnDebouncedClickListener {
            val position = holder.adapterPosition
            interactionListener.onItemClicked(item, position)
        }
    }
}
