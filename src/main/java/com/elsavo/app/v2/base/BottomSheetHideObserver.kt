/*
 * Forwards Observable notifications for a BaseHPBottomSheetFragment, with the type fixed at
 * construction choosing the branch; only type 1 calls into the fragment, running onSetup whatever
 * value was published.
 */
package com.elsavo.app.v2.base

import com.elsavo.app.v2.beans.CartDiscountPage
import java.util.Observable
import java.util.Observer

/**
 * Observer for [BaseHPBottomSheetFragment]; [type] selects how an update is handled.
 */
class BottomSheetHideObserver(
    private val fragment: BaseHPBottomSheetFragment,
    private val type: Int
) : Observer {

    override fun update(o: Observable?, arg: Any?) {
        when (type) {
            0 -> {
                val page = arg as CartDiscountPage
            }

            1 -> {
                fragment.onSetup()
            }

            else -> {
                val page = arg as CartDiscountPage
            }
        }
    }
}
