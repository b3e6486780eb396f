/*
 * Supplies HpProductCard2View as the view that HPWidget creates for this widget.
 */
package com.elsavo.app.v2.widgets.hpproductcard2

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HpProductCard2Widget @JvmOverloads constructor(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
    return HpProductCard2View(context)
    }
}
