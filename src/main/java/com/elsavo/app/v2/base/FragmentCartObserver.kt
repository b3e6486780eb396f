/*
 * Calls one BaseHPFragment method per notification, picked by the type fixed at construction, and
 * ignores the Observable argument. Type 0 and unknown types throw if the payload is not a
 * CartDiscountPage, while type 1 passes any non-Int payload as null.
 */
package com.elsavo.app.v2.base

import com.elsavo.app.v2.beans.CartDiscountPage
import java.util.Observable
import java.util.Observer

class FragmentCartObserver(private val fragment: BaseHPFragment, val type : Int) : Observer{

    override fun update(p0: Observable?, p1: Any?) {

        when(type) {
            0 ->  fragment.showOffersPopUp(p1 as CartDiscountPage )
            1 ->  fragment.updateCartCount(p1 as? Int)
            2 ->  fragment.hideProgress()
            else -> {
                // only verifies the payload type
                p1 as CartDiscountPage
            }
        }

    }
}
