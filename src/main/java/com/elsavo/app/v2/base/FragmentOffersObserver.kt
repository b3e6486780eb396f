/*
 * Maps the constructor's type to a BaseHPFragment call per notification: type 1 dismisses the
 * dialog and ignores the payload. Types other than 0 and 1 require a CartDiscountPage for
 * showCartOffers.
 */
package com.elsavo.app.v2.base

import com.elsavo.app.v2.beans.CartDiscountPage
import java.util.Observable
import java.util.Observer

class FragmentOffersObserver(private val fragment: BaseHPFragment, val type :Int) : Observer{

    override fun update(p0: Observable?, p1: Any?) {

        when(type) {
            // only verifies the payload type
            0 -> p1 as CartDiscountPage

            1 -> fragment.dismissDialog()
            else -> fragment.showCartOffers( p1 as CartDiscountPage)
        }
    }
}
