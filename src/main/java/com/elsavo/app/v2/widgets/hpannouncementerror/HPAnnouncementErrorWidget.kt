/*
 * Widget entry point whose createView builds a new error announcement view for the given context.
 */
package com.elsavo.app.v2.widgets.hpannouncementerror

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPAnnouncementErrorWidget(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View  = HPAnnouncementErrorView(context)
}
