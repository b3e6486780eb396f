package com.elsavo.app.v2.base

import android.view.KeyEvent
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hpsampling.homerail.HomeRailSamplingView
import com.elsavo.app.v2.widgets.hpsampling.homerail.HpHomeRailSamplingWidgetConfig
import java.util.Observable
import java.util.Observer

/**
 * Observer shared by [BaseHPActivity] and [HomeRailSamplingView];
 * [type] selects how an update is handled.
 */
class KeyCallbackObserver(
    private val target: KeyEvent.Callback,
    private val type: Int
) : Observer {

    /**
     * Each branch casts target without checking, so type must match the target's class or a
     * ClassCastException is thrown.
     */
    override fun update(o: Observable?, arg: Any?) {
        when (type) {
            0 -> {
                val activity = target as BaseHPActivity
                val page = arg as CartDiscountPage
                activity.onCartDiscountPageUpdated(page)
            }

            1 -> {
                val activity = target as BaseHPActivity
                // The cast fails unless the published argument is a ProductV2.
                activity.onProductSelected(arg as ProductV2)
            }

            2 -> {
                // Only checks the target's class; the published value is not read.
                target as BaseHPActivity
            }

            else -> {
                // Every type other than 0, 1 and 2 lands here, and target must then be a
                // HomeRailSamplingView.
                val view = target as HomeRailSamplingView
                // Replace the rail items with the converted list and show them
                if (arg is HpHomeRailSamplingWidgetConfig) {
                    // If config is null, neither the items nor the submitted list are set, and
                    // submitList receives null.
                    view.config?.items =
                        arg.items?.extractWidgetConfigs()
                    view.widgetAdapter.submitList(
                        view.config?.items
                    )
                }
            }
        }
    }
}
