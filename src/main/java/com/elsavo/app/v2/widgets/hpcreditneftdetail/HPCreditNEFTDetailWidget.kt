/*
 * Widget whose createView builds a new HPCreditNEFTDetailView on every call, using the given
 * context.
 */
package com.elsavo.app.v2.widgets.hpcreditneftdetail

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPCreditNEFTDetailWidget(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPCreditNEFTDetailView(context)
    }

}
