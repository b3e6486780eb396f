/*
 * Widget whose createView returns a new HPHorizontalProductWidget2 built from the given context on
 * each call.
 */
package com.elsavo.app.v2.widgets.hphorizontalproduct

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPHorizontalProductWidget(context: Context) : HPWidget(context) {
  override fun createView(context: Context) : View {
    return HPHorizontalProductWidget2(context)
  }
}
