/*
 * Passes a non-null CartDiscountPage to WApplication.cartPageCartOffersObservable through
 * publishUpdate; a null page or a null observable does nothing.
 */
package com.elsavo.app.v2.base

import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.CartDiscountPage

object CartPageCartOffersAction : (CartDiscountPage?) -> Unit {

    override fun invoke(paramCartDiscountPage: CartDiscountPage?) {

        if (paramCartDiscountPage != null)
            WApplication.cartPageCartOffersObservable?.publishUpdate(paramCartDiscountPage)
    }
}
