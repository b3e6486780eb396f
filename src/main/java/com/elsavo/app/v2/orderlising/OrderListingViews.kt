package com.elsavo.app.v2.orderlising

import com.elsavo.app.databinding.OrdersListBinding
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.hpuikit.databinding.NoOrdersBindingBase

/** The empty state (the included view_hp_no_orders_found, the binding's noOrders). */
val OrdersListBinding.addAddressLyt: NoOrdersBindingBase
    get() = noOrders

/** The empty state's button (refresh_button, the include's titleText): it leads to the home tab. */
val NoOrdersBindingBase.addAddressBT: HPTextView
    get() = titleText
