/*
 * Sends each notification's payload to a BaseHPFragment method chosen by the constructor's type.
 * Types 0 and 1 throw on a payload of the wrong class, while other types pass any non-KClass
 * payload to navigateTo as null.
 */
package com.elsavo.app.v2.base

import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.ProductV2
import java.util.Observable
import java.util.Observer
import kotlin.reflect.KClass

class FragmentProductObserver(private val fragment: BaseHPFragment, val type : Int): Observer {

    override fun update(p0: Observable?, p1: Any?) {

        when(type) {
            0 -> fragment.updateCartDiscount(p1 as CartDiscountPage )
            1 -> fragment.updateProduct(p1 as ProductV2)
             else -> fragment.navigateTo(p1 as? KClass<*>)

        }

    }

}
