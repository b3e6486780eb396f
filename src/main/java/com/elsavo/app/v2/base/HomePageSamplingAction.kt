package com.elsavo.app.v2.base

import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.CartDiscountPage

/**
 * Publishes a non-null page to the home page sampling observable, if one is set.
 */
object HomePageSamplingAction : (CartDiscountPage?) -> Unit {
    override fun invoke(c: CartDiscountPage?) {
        // A null page is dropped, and nothing is published while the observable is unset.
        if (c != null) {
            WApplication.homePageSamplingObservable?.publishUpdate(c)
        }
    }
}
