/*
 * Maps a chart value to the label at its truncated index, so 2.7 picks labels[2]; an index out of
 * range prints "null".
 */
package com.application.services.partner.statistics.viewrenderer

import com.github.mikephil.charting.formatter.ValueFormatter

class ListValueFormatter(val labels: ArrayList<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return labels.getOrNull(value.toInt()).toString()
    }
}
