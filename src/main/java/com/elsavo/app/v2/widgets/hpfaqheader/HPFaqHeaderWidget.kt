/*
 * Supplies a fresh HPFaqHeaderView each time the base widget calls createView.
 */
package com.elsavo.app.v2.widgets.hpfaqheader

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPFaqHeaderWidget(
    context: Context
) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPFaqHeaderView(context)
    }
}
