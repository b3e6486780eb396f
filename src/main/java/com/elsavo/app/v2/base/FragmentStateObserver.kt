/*
 * Turns each notification into a BaseHPFragment call chosen by the private type. Types 0 and 1
 * ignore the payload, type 2 passes a non-String payload as null, and other types require a
 * CartDiscountPage.
 */
package com.elsavo.app.v2.base

import com.elsavo.app.v2.beans.CartDiscountPage
import java.util.Observable
import java.util.Observer

class FragmentStateObserver(private val fragment: BaseHPFragment, private val type :Int) : Observer{

    override fun update(p0: Observable?, p1: Any?) {

        when(type) {
            0 -> fragment.refreshPage()
            1 -> fragment.showLoader()
            2 -> fragment.showMessage(p1 as? String)
            else -> fragment.updateCartOffers(p1 as CartDiscountPage)
        }

    }
}
