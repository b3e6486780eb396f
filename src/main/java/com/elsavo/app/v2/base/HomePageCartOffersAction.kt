/*
 * Passes a non-null CartDiscountPage to WApplication.homePageCartOffersObservable through
 * publishUpdate; a null page or a null observable does nothing.
 */
package com.elsavo.app.v2.base

import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.CartDiscountPage

object HomePageCartOffersAction : (CartDiscountPage?) -> Unit {

    override fun invoke(paramCartDiscountPage: CartDiscountPage?) {

        if (paramCartDiscountPage != null)
            WApplication.homePageCartOffersObservable?.publishUpdate(paramCartDiscountPage)
    }
}
