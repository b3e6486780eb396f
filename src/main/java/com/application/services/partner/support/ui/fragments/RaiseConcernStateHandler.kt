/*
 * Passes each no-content state, null included, to the sheet's no-content view with a new
 * ConcernStateObserver2; it does nothing while the binding is null.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import kotlin.jvm.internal.Lambda

class RaiseConcernStateHandler(val fragment: RaiseConcernBottomSheet) : Lambda<Unit>(1), (NoContentViewStateData?) -> Unit {
    override fun invoke(data: NoContentViewStateData?) {
        fragment.binding?.noContentView?.setStateData(data, ConcernStateObserver2(fragment))
    }
}
