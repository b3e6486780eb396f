/*
 * Supplies the list framework with a product card view of kind one, built by HpProductCard1View.
 */
package com.elsavo.app.v2.widgets.hpproductcard1

import android.content.Context
import android.view.View

import com.elsavo.app.v2.widgets.HPWidget

class HpProductCard1Widget(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HpProductCard1View(context)
    }
}
