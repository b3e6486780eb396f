/*
 * Redraws the whole sheet list when run; does nothing without an adapter.
 */
package com.application.services.partner.soa.soa

class NotifyAdapterRunnable(private val sheet:RequestStatementBottomSheet):Runnable {
    override fun run() {
        sheet.adapter?.notifyDataSetChanged()
    }
}
