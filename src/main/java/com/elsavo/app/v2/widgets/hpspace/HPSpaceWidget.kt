/*
 * Plugs the spacer into the HPWidget framework by returning a new HPSpaceView from createView.
 */
package com.elsavo.app.v2.widgets.hpspace

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPSpaceWidget(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPSpaceView(context)
    }
}
