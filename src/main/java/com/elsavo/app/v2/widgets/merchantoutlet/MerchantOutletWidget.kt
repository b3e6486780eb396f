/*
 * Supplies a fresh MerchantOutletView on each createView call, which is later bound with a
 * MerchantOutletWidgetConfig.
 */
package com.elsavo.app.v2.widgets.merchantoutlet

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class MerchantOutletWidget(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return MerchantOutletView(context)
    }
}
