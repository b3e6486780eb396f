/*
 * Hands the host widget a fresh HpImageWidgetView each time it needs a view to bind an
 * image-widget config into.
 */
package com.elsavo.app.v2.widgets.hpimage

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HpImageWidgetFactory(context: Context): HPWidget(context) {
  override fun createView(context: Context): View {
   return HpImageWidgetView(context)
  }
}
