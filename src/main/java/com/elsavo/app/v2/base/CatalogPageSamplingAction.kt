/*
 * Function object that passes a non-null CartDiscountPage to WApplication's catalog page sampling
 * observable; a null page or an unset observable makes it do nothing.
 */
package com.elsavo.app.v2.base

import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.CartDiscountPage

object CatalogPageSamplingAction : (CartDiscountPage?) -> Unit {
    override fun invoke(c: CartDiscountPage?) {
        if (c != null) {
            WApplication.catalogPageSamplingObservable?.publishUpdate(c)
        }
    }
}
