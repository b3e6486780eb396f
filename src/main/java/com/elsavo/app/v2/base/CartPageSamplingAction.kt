/*
 * Function object that publishes a non-null CartDiscountPage to WApplication's cart page sampling
 * observable; a null page or an unset observable means nothing happens.
 */
package com.elsavo.app.v2.base

import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.CartDiscountPage

object CartPageSamplingAction : (CartDiscountPage?) -> Unit {
    override fun invoke(c: CartDiscountPage?) {
        if (c != null) {
            WApplication.cartPageSamplingObservable?.publishUpdate(c)
        }
    }
}
