package com.application.services.partner.zmfeaturetour.ui

import android.widget.TextSwitcher
import android.widget.TextView
import com.application.services.partner.order.databinding.OrderHeaderBinding
import com.zomato.sushilib.molecules.tags.SushiTag

// The order tour reads the built order header binding's views under the names below.

/** The header's timer line: its text switcher. */
val OrderHeaderBinding.tvOrderTimer: TextSwitcher
    get() = txtSwitcher

/** The switcher's shown text; setting it replaces the shown text without animation. */
var TextSwitcher.text: CharSequence?
    get() = (currentView as? TextView)?.text
    set(value) = setCurrentText(value)

/** The header's delivery tag ("Self delivery" on the tour's sample order). */
val OrderHeaderBinding.tvOrderName: SushiTag
    get() = tvDelivery
