package com.elsavo.app.v2.widgets.hpaccount

import android.view.View
import com.elsavo.app.databinding.FragmentOrdersBinding

/** The separator under the organisation name (header_separator) in the account widget's layout. */
val FragmentOrdersBinding.headerView: View
    get() = orderHeader
