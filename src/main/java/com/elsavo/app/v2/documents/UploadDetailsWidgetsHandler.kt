/*
 * Passes each new widget list to the activity's widget adapter through updateWidgets.
 */
package com.elsavo.app.v2.documents

import kotlin.jvm.internal.Lambda

class UploadDetailsWidgetsHandler(private val activity: HpUploadDetailsActivity) :
    Lambda<Unit>(1), Function1<List<Any?>, Unit> {

    override fun invoke(widgets: List<Any?>) {
        activity.widgetAdapter.updateWidgets(widgets)
    }
}
