/*
 * Receives Observable notifications for a BaseHPBottomSheetFragment, with the type fixed at
 * construction picking the branch each update takes.
 */
package com.elsavo.app.v2.base

import com.elsavo.app.v2.beans.CartDiscountPage
import java.util.Observable
import java.util.Observer

/**
 * Observer for [BaseHPBottomSheetFragment]; [type] selects how an update is handled.
 */
class BottomSheetObserver(
    private val fragment: BaseHPBottomSheetFragment,
    private val type: Int
) : Observer {

    override fun update(o: Observable?, arg: Any?) {
        when (type) {
            0 -> {
            }

            1 -> {
                // The is-check lets only a non-null Int into this block, so for type 1 any other
                // published value passes without a cast error.
                if (arg is Int) {
                    val value = arg
                }
            }

            2 -> {
            }

            else -> {
                val page = arg as CartDiscountPage
            }
        }
    }
}
