/*
 * Function object that passes a non-null order details header to the fragment's showHeader and
 * ignores null headers.
 */
package com.elsavo.app.v2.orderdetails

import com.elsavo.app.v2.beans.OrderDetailsHeader

internal class HeaderCallback(
    private val fragment: HPOrderDetailsFragment
) : (OrderDetailsHeader?) -> Unit {
    override fun invoke(header: OrderDetailsHeader?) {
        header?.also { fragment.showHeader(it) }
    }


}
