/*
 * Handles Observable notifications for a BaseHPBottomSheetFragment, with the type fixed at
 * construction choosing the branch for each update.
 */
package com.elsavo.app.v2.base

import com.elsavo.app.v2.beans.CartDiscountPage
import java.util.Observable
import java.util.Observer

/**
 * Observer for [BaseHPBottomSheetFragment]; [type] selects how an update is handled.
 */
class BottomSheetStringObserver(
    private val fragment: BaseHPBottomSheetFragment,
    private val type: Int
) : Observer {

    override fun update(o: Observable?, arg: Any?) {
        when (type) {
            0 -> {
            }

            1 -> {
                // Type 1 accepts any published value: the is-check lets only a non-null String
                // through, so no cast can fail here.
                if (arg is String) {
                    val text = arg
                }
            }

            else -> {
                val page = arg as CartDiscountPage
            }
        }
    }
}
