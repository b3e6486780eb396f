/*
 * Feeds Observable notifications to a BaseHPBottomSheetFragment, with the constant type deciding
 * how each published value is read; type 1 forwards a selected product to onProductSelected.
 */
package com.elsavo.app.v2.base

import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.ProductV2
import java.util.Observable
import java.util.Observer

/**
 * Observer for [BaseHPBottomSheetFragment]; [type] selects how an update is handled.
 */
class BottomSheetProductObserver(
    private val fragment: BaseHPBottomSheetFragment,
    private val type: Int
) : Observer {

    override fun update(o: Observable?, arg: Any?) {
        when (type) {
            0 -> {
                val page = arg as CartDiscountPage
            }

            1 -> {
                // The value must be a non-null ProductV2, or the cast throws before the fragment
                // sees it.
                fragment.onProductSelected(
                    arg as ProductV2
                )
            }

            else -> {
                val page = arg as CartDiscountPage
            }
        }
    }
}
