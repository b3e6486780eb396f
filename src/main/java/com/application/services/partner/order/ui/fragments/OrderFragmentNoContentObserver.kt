/*
 * Posts an OrderPrinter built from the fragment and the no-content data to the fragment's view. If
 * there is no view, nothing is posted.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class OrderFragmentNoContentObserver(private val fragment: OrderFragment) :
    (NoContentViewStateData?) -> Unit {
    override fun invoke(data: NoContentViewStateData?) {
        fragment.view?.post(OrderPrinter(2, fragment, data))
    }
}
