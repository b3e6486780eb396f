/*
 * Widget whose createView builds a new HPPrevOrdersWidgetView from the given context on each call.
 */
package com.elsavo.app.v2.widgets.hphomeprevorders

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPPrevOrdersWidget(context: Context) : HPWidget(context) {
  override fun createView(context: Context): View {
    return HPPrevOrdersWidgetView(context)
  }
}
