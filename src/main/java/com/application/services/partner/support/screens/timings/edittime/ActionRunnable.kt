/*
 * Runs one of several UI steps chosen by kind: 0 re-lays out the edit-time list, 1 calls
 * showUploadSuccess on an OutletInfoFragment, 2 scrolls ticket details to the end, and any other
 * value refreshes an adapter.
 */
package com.application.services.partner.support.screens.timings.edittime

import com.application.services.partner.support.ui.fragments.OutletInfoFragment
import com.application.services.partner.support.ui.fragments.SalesforceTicketDetailFragment
import androidx.recyclerview.widget.RecyclerView

class ActionRunnable(private val target: Any?, private val kind: Int) : Runnable {
  override fun run() {
    // Each branch casts target to the type it expects, so a mismatched kind and target throws
    // ClassCastException; only the fallback branch lets a null target through, where it does
    // nothing.
    when (kind) {
      0 -> {
        (target as EditTimeFragment).binding?.editTimeRV?.requestLayout()
      }
      1 -> {
        (target as OutletInfoFragment).showUploadSuccess(null, false)
      }
      2 -> {
        val fragment = target as SalesforceTicketDetailFragment
        // Scrolls the conversation to its last item (-1, no scroll target, when the adapter is null).
        fragment.binding!!.rvTicketDetail.scrollToPosition(fragment.adapter?.let { it.itemCount - 1 } ?: -1)
      }
      else -> (target as RecyclerView.Adapter<*>?)?.notifyDataSetChanged()
    }
  }
}
