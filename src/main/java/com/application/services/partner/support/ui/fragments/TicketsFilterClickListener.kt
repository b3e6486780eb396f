package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.support.databinding.SalesforceTicketsListBinding
import com.application.services.uikit.customviews.ZButton

/** The tickets screen's filter button: opens the ticket status filter (SalesforceTicketsFilterClickListener). */
class TicketsFilterClickListener(private val fragment: SalesforceTicketsListFragment) : (View, View) -> Unit {
    override fun invoke(view: View, clicked: View) {
        SalesforceTicketsFilterClickListener(fragment).invoke(view, clicked)
    }
}

/** The date range button of the tickets screen (layout fragment_all_orders), looked up by id. */
val SalesforceTicketsListBinding.btnSelectDate: ZButton?
    get() = root.findViewById(R.id.btnSelectDate)
