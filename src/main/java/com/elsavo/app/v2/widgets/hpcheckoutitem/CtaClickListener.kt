/*
 * Routes a click on a checkout item's CTA to the config's view model as an action string. Only the
 * non-zero kind plays a haptic click first. Nothing reaches a view model when viewModel is null.
 */
package com.elsavo.app.v2.widgets.hpcheckoutitem

import android.view.View
import com.elsavo.app.hpuikit.utilities.performHapticClick

// kind 0 handles the cash-on-delivery CTA, any other value the ZPL CTA
class CtaClickListener(
    private val config: HPCheckoutItemWidgetConfig,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> config.viewModel?.onWidgetAction(config, "ACTION_COD_CTA_CLICK")
            else -> {
                v.performHapticClick()
                config.viewModel?.onWidgetAction(config, "ACTION_ZPL_CTA_CLICK")
            }
        }
    }
}
