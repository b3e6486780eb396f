package com.application.services.partner.order.ui.fragments

import android.view.View
import android.widget.TextView

/*
 * Text views that the screens' hand-written bindings type as View (e.g.
 * FragmentRejectionTrainingInfoBinding.icon, an icon font text view in its layout).
 */

var View.text: CharSequence?
    get() = (this as? TextView)?.text
    set(value) {
        (this as? TextView)?.text = value
    }

fun View.setTextColor(color: Int) {
    (this as? TextView)?.setTextColor(color)
}
