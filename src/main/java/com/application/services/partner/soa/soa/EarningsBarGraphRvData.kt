package com.application.services.partner.soa.soa

import com.application.services.partner.soa.data.ZStackedBarEntry
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Holds the bar entries for one earnings graph row; animateYAxis is mutable so it can be changed
 * after the row is created.
 */
data class EarningsBarGraphRvData(
  val listBarEntries: List<ZStackedBarEntry>?,
  var animateYAxis: Boolean = true
) : ListItem {
  /**
   * The identifier is derived from the data class hash, so rows with equal entries and flag share
   * an id, and changing animateYAxis changes the id.
   */
  /** The bar entries, under the name the graph's renderer reads. */
  val barEntries: List<ZStackedBarEntry>?
    get() = listBarEntries

  fun getItemIdentifier(): String {
    return hashCode().toString()
  }
}
