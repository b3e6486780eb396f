/*
 * Supplies the widget base class with a new HpImageUploadWidgetView each time createView is
 * called.
 */
package com.elsavo.app.v2.widgets.hpimageupload

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HpImageUploadWidgetFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HpImageUploadWidgetView(context)
    }
}
