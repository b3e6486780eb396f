/*
 * Widget entry point whose createView builds a new warning announcement view for the given
 * context.
 */
package com.elsavo.app.v2.widgets.hpannouncementwarning

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPAnnouncementWarningWidget(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View  = HPAnnouncementWarningView(context)
}
