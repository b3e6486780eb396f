/*
 * Turns java.util.Observable notifications into calls on a BaseHPActivity, with the type given at
 * construction picking the branch for every update this instance receives.
 */
package com.elsavo.app.v2.base

import com.elsavo.app.v2.beans.CartDiscountPage
import java.util.Observable
import java.util.Observer

/**
 * Observer for [BaseHPActivity]; [type] selects how an update is handled.
 */
class BaseActivityObserver(
    private val activity: BaseHPActivity,
    private val type: Int
) : Observer {

    override fun update(o: Observable?, arg: Any?) {
        when (type) {
            0 -> {
                // The published value must be a non-null CartDiscountPage, or the cast throws
                // before the activity is called.
                activity.onCartDiscountPageUpdated(
                    arg as CartDiscountPage
                )
            }

            1 -> {
                activity.onObservableUpdated()
            }

            else -> {
                val page = arg as CartDiscountPage
            }
        }
    }
}
