/*
 * Supplies a LoyaltyCashBackView as this widget's view through the createView override.
 */
package com.elsavo.app.v2.widgets.hployaltycashback

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class LoyaltyCashBackContainer(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View = LoyaltyCashBackView(context)
}
