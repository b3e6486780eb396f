package com.elsavo.app.hpuikit

import com.application.services.partner.R

/**
 * The attribute arrays of the UI kit views that read their XML attributes by index. The attributes
 * of each array are named so that their order (by name, and as declared in attrs.xml) is the index
 * order the views read:
 * - [imageItemsViewAttrs] (HPImageItemsView): 0 margin between the items, 1 image container size,
 *   2 whether the left item is drawn on top.
 */
object AddToCartStyleable {

    @JvmField
    val imageItemsViewAttrs: IntArray = R.styleable.HPImageItemsView
}
