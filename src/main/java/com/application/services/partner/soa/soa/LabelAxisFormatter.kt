/*
 * Labels chart axis positions by truncating each value to an index into labels; an out-of-range
 * index yields "null".
 */
package com.application.services.partner.soa.soa

import com.github.mikephil.charting.formatter.ValueFormatter

class LabelAxisFormatter(
  private val labels: ArrayList<String>
) : ValueFormatter() {

  override fun getFormattedValue(value: Float): String {
    val posValue = value.toInt()
    return labels.getOrNull(posValue).toString()
  }
}
