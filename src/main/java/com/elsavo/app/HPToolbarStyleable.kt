package com.elsavo.app

import com.application.services.partner.R

/**
 * The attribute arrays of the b2b views that read their XML attributes by index. The attributes of
 * each array are named so that their order (by name, and as declared in attrs.xml) is the index
 * order the views read:
 * - [styleable] (HPToolbarView): 0 back view, 1 cart container, 2 subtitle, 3 search view,
 *   4 notification (search) layout, 5 drawer, 6 title view, 7 logo; all booleans.
 * - [linearDotsIndicatorAttrs] (HPLinearDotsIndicator): 0 dot size, 1 animated, 2 shadow enabled,
 *   3 selected width, 4 shadow colour, 5 shadow radius, 6 spacing, 7 selected colour,
 *   8 unselected colour.
 */
object HPToolbarStyleable {

    @JvmField
    val styleable: IntArray = R.styleable.HPToolbarView

    @JvmField
    val linearDotsIndicatorAttrs: IntArray = R.styleable.HPLinearDotsIndicator
}
