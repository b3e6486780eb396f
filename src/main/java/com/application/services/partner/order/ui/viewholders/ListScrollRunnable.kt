/*
 * Runnable that tells the wrapped list adapter its whole data set changed; the stored mode is
 * checked, but every value gives that same call.
 */
package com.application.services.partner.order.ui.viewholders

import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

class ListScrollRunnable(
    private val adapter: ListAdapter,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> adapter.notifyDataSetChanged()
            else -> adapter.notifyDataSetChanged()
        }
    }
}
