package com.google.android.material.chip

import android.widget.CompoundButton
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.widgets.hpcheckoutitem.HPCheckoutItemWidgetConfig

/**
 * The checkout payment rows' check listener; [kind] 4 is the wallet box of CheckoutItemWidget
 * ([target] its HPCheckoutItemWidgetConfig): a change made by the user sends a copy of the config
 * with the new wallet state to the config's view model, as the COD box does ("action_cod_check").
 */
class PaymentCheckListener(private val target: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            4 -> {
                val config = target as HPCheckoutItemWidgetConfig
                if (button != null && !ViewUtils2.isProgrammaticCheck(button)) {
                    ViewUtils2.performHapticClick(button)
                    config.viewModel?.dispatchAction(
                        (config.copy() as HPCheckoutItemWidgetConfig).apply { isWalletChecked = isChecked },
                        "action_wallet_check"
                    )
                }
            }
        }
    }
}
