package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import android.widget.TextView
import com.zomato.sushilib.molecules.tags.SushiTag

/*
 * The instruction tile's status tag is a SushiTag in its layout while ProgressOverlayBinding types
 * it as View: these reach the tag through the View-typed field.
 */

fun View.setTagColor(color: Int) {
    (this as? SushiTag)?.setTagColor(color)
}

fun View.setBorderColor(color: Int) {
    (this as? SushiTag)?.setBorderColor(color)
}

/** The tag's background colour; 0 when none was set. */
val View.tagColor: Int
    get() = (this as? SushiTag)?.tagColor ?: 0

/** The text of a text view reached through a View-typed binding field. */
var View.text: CharSequence?
    get() = (this as? TextView)?.text
    set(value) {
        (this as? TextView)?.text = value
    }
