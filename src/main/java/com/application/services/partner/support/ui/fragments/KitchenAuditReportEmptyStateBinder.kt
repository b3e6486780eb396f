/*
 * Passes the received nullable integer to the fragment's no-content view, with a
 * KitchenAuditRefreshHandler for the same fragment as its listener. It does nothing while the
 * binding or that view is absent.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.support.databinding.noContentView

class KitchenAuditReportEmptyStateBinder(private val fragment: KitchenAuditReportUpdateFragment) :
    Function1<Int?, Unit> {
    override fun invoke(integer: Int?) {
        val a = fragment
        val b = a.binding
        if (b != null) {
            val d = b.noContentView
            if (d != null) {
                d.updateContent(integer, pListener = KitchenAuditRefreshHandler(a))
            }
        }
    }
}
