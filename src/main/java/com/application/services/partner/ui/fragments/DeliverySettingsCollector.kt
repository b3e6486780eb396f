/*
 * Renders each emitted Resource into the delivery settings fragment's views by branching on the
 * ordinal of its status. Ordinal 0 shows warningText, resets the NoContentView and submits the
 * data to the fragment's adapter. Ordinal 1 puts an error state into the NoContentView, ordinal 2
 * hides warningText and passes 5 to the NoContentView, and any other ordinal is ignored. Every
 * view access goes through the nullable binding and adapter, so an emission that arrives after the
 * views are gone changes nothing.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.utils.NoConnectivityException
import kotlinx.coroutines.flow.FlowCollector

class DeliverySettingsCollector<T>(private val fragment: DeliverySettingsFragment) : FlowCollector<T> {

  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: T) {
    val resource2 = value as Resource<*>
    // Branching on the ordinal ties each branch to the declaration order of the status constants,
    // so reordering them changes which branch runs.
    val i = resource2.status.ordinal
    if (i == 0) {
      val binding = fragment.binding
      val recyclerView = binding?.warningText
      recyclerView?.visibility = View.VISIBLE
      val binding2 = fragment.binding
      val noContentView = binding2?.userRoleText as NoContentView?
      noContentView?.updateContent(null, null, null, null, null, null)
      val adapter = fragment.adapter
      adapter?.submitList(resource2.data as List<Nothing>?)
      val adapter2 = fragment.adapter
      adapter2?.notifyDataSetChanged()
      return
    } else if (i != 1) {
      if (i != 2) {
        return
      }
      val binding3 = fragment.binding
      val recyclerView2 = binding3?.warningText
      recyclerView2?.visibility = View.GONE
      val binding4 = fragment.binding
      val noContentView2 = binding4?.userRoleText as NoContentView?
      noContentView2?.updateContent(5, null, null, null, null, null)
      return
    } else if (resource2.error is NoConnectivityException) {
      val binding5 = fragment.binding
      val noContentView3 = binding5?.userRoleText as NoContentView?
      noContentView3?.updateContent(1, null, null, null, null, DeliverySettingsRefreshHandler(fragment))
      return
    } else {
      val binding6 = fragment.binding
      val noContentView4 = binding6?.userRoleText as NoContentView?
      noContentView4?.updateContent(2, resource2.message, null, null, null, DeliverySettingsCallback(fragment))
      return
    }
  }
}
