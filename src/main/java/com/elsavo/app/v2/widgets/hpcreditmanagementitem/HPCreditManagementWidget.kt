/*
 * Widget whose createView builds a new HPCreditManagementItemView on every call, using the given
 * context.
 */
package com.elsavo.app.v2.widgets.hpcreditmanagementitem

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPCreditManagementWidget(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPCreditManagementItemView(context)
    }
}
