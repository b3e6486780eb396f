/*
 * Chart value formatter that truncates each value to an index into labels. An index outside the
 * list gives the text "null".
 */
package com.application.services.partner.ads.viewrenderers

import com.github.mikephil.charting.formatter.ValueFormatter

class IndexLabelFormatter(val labels: ArrayList<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = labels.getOrNull(value.toInt()).toString()
}
