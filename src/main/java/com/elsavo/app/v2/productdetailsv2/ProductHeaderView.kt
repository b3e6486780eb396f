package com.elsavo.app.v2.productdetailsv2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The product page's header container, made by the fragment from its context.
 */
class ProductHeaderView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }
}
