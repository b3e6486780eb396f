/*
 * Reports a user toggle of an outlet's checkbox to the config's viewModel as the resId paired with
 * the new checked state, under "action_restaurant_click".
 */
package com.elsavo.app.v2.widgets.merchantoutlet

import android.widget.CompoundButton

class OutletCheckedChangeListener(
    private val config: MerchantOutletWidgetConfig
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Changes made in code, with the button not pressed, are ignored.
        if (!buttonView?.isPressed!!) {
            return
        }
        config.apply {
            viewModel?.handleAction(
                Pair(
                    restaurantData?.resId,isChecked
                ), "action_restaurant_click"
            )
        }
    }
}
