/*
 * Makes HPWidget create an HPFilterOptionView as this widget's view.
 */
package com.elsavo.app.v2.widgets.hpfilteroption

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPFilterOptionWidget(context: Context) : HPWidget(context) {


    override fun createView(context: Context): View = HPFilterOptionView(context)

}
