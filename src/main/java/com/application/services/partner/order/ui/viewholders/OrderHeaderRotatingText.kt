package com.application.services.partner.order.ui.viewholders

import android.widget.TextSwitcher
import android.widget.TextView
import com.application.services.partner.order.databinding.OrderHeaderBinding

/** The header's rotating line (time / placed-at messages): the binding's text switcher. */
internal val OrderHeaderBinding.rotatingText: TextSwitcher
    get() = txtSwitcher

/** The switcher's shown text; setting it switches to the next view with that text. */
internal var TextSwitcher.text: CharSequence?
    get() = (currentView as? TextView)?.text
    set(value) = setText(value)
