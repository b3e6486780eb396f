/*
 * Supplies a chart marker that shows a highlighted entry's attached data as text and sits centred
 * above the touched point, raised by an optional extra offset.
 */
package com.application.services.partner.ui.customviews

import android.content.Context
import com.application.services.partner.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zomato.sushilib.atoms.textviews.SushiTextView

class ChartMarkerView(context: Context?, layoutResource: Int, private val yOffset: Int = 0) : MarkerView(context, layoutResource) {

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val extraData = e.data
        // Entries without data keep whatever text the marker showed before.
        if (extraData != null) {
            findViewById<SushiTextView>(R.id.tvContent).text = extraData.toString()
        }
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Centres the marker horizontally and lifts it by its height plus yOffset: width 200,
        // height 80 and yOffset 10 give an offset of (-100, -90).
        return MPPointF(-(width / 2).toFloat(), -(height + yOffset).toFloat())
    }

}
