/*
 * Forwards each drawer result, null included, to the optional handler; when there is no handler
 * the result is dropped.
 */
package com.elsavo.app.v2.utilities

import com.application.services.partner.ui.viewmodels.DrawerResponseHandler
import com.elsavo.app.v2.beans.DrawerDataResponse

internal class DrawerDataCallback(private val onResult: DrawerResponseHandler?) : Function1<DrawerDataResponse?, Unit> {

    override fun invoke(result: DrawerDataResponse?) {
        onResult?.invoke(result)
    }

}
